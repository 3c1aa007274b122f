/*
 * Holds three strings and one double; @Data generates accessors and equality.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class GtgaochengModel {
    private String TDGCCGQBH;
    private String TDGCCGQWZ;
    private String TDGCCJSJ;
    private double TDGCSZ;
}
