/*
 * Holds two strings and an int, with @Data-generated accessors.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class StatusModel {
    private String CGQBH;
    private String CJSJ;
    /**
     * As a primitive, this reads 0 until set.
     */
    private int STATUS;
}
