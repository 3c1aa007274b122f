/*
 * Lombok-generated holder; its primitive doubles default to 0.0, so an unset reading looks like
 * zero.
 */
package com.cydedex.meizhou.model;

import lombok.Data;

@Data
public class BmwyhpModel {

    //传感器编号
    private String KQDZHPTBMWYCGQBH;
    //传感器位置
    private String KQDZHPTBMWYCGQWZ;
    //采集时间
    private String KQDZHPTBMWYCJSJ;

    private double KQDZHPTBMSPWYSZ;

    private double KQDZHPTBMSXWYSZ;

    private double KQDZHPTBMQCFXSZ;

}
