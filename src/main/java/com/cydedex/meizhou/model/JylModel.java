/*
 * Holds three strings and one double; @Data generates accessors and equality.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class JylModel {
    private String JSLCGQBH;
    private String JYLCGQWZ;
    private String JSLCJSJ;
    private double JSLSZ;

}
