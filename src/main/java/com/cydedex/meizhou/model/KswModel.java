/*
 * Holds three strings and one double; @Data generates accessors and equality.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class KswModel {
    private String KSWCGQBH;
    private String KSWCGQWZ;
    private String KSWCJSJ;
    private double KSWSZ;
}
