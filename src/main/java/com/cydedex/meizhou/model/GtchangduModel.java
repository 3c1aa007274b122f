/*
 * Lombok-generated holder of a sensor's id, location, textual collection time and one double
 * value.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class GtchangduModel {

    //传感器编号
    private String GTCDCGQBH;
    //传感器位置
    private String GTCDCGQWZ;
    //采集时间
    private String GTCDCJSJ;
    //数值
    private double GTCDSZ;

}
