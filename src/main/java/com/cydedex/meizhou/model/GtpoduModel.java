/*
 * Holds three strings and one double; @Data generates accessors and equality.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class GtpoduModel {
    private String GTPDCGQBH;
    private String GTPDCGQWZ;
    private String GTPDCJSJ;
    private double GTPDSZ;

}
