/*
 * Lombok @Data adds accessors, equals, hashCode and toString; the collection time is text and the
 * three readings are doubles.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class BmwyModel {

    //传感器编号
    private String BTBMWYCGQBH;
    //传感器位置
    private String BTBMWYCGQWZ;
    //采集时间
    private String BTBMWYCJSJ;

    private double BTBMSPSZ;

    private double BTBMSXSZ;

    private double BTBMQCFXSZ;
}
