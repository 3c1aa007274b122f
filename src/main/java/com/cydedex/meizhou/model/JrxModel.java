/*
 * Holds three strings and three doubles; @Data generates accessors, equals and toString.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class JrxModel {
    private String JRXCGQBH;
    private String JRXCGQWZ;
    private String JRXCJSJ;
    private double JRXMSSZ;
    private double JRXKKGCSZ;
    private double JRXKSSZ;
}
