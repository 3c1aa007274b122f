/*
 * Holds one sensor record as a mutable bean: text descriptors, a support number, three location
 * levels, two coordinate strings, an angle, alarm and current readings stored as strings, a
 * program id and an image path. Every field is a boxed type or a String, so any of them may be
 * null when unset.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so two
 * records holding equal values compare equal.
 */
@Data
public class TabSensor implements Serializable {
    /**
     * id
     */
    private Integer id;
    /**
     * 传感器种类
     */
    private String kind;
    /**
     * 传感器状态（是否投入工作）
     */
    private String state;
    /**
     * 传感器型号
     */
    private String mark;
    /**
     * 传感器名称
     */
    private String name;
    /**
     * 支护编号
     */
    private Integer zkbh;
    /**
     * 传感器所在结构体层 1
     */
    private Integer address1;
    /**
     * 传感器所在结构体层 2
     */
    private String address2;
    /**
     * 传感器所在结构体层 3
     */
    private Integer addressb;
    /**
     * 基本坐标
     */
    private String bzuobiao;
    /**
     * 参考坐标
     */
    private String czuobiao;
    /**
     * 角度
     */
    private Double angle;
    /**
     * 告警值
     */
    private String alarmvalue;
    /**
     * 当前值
     */
    private String values1;
    /**
     * 不告警值
     */
    private String notalarmvalue;
    /**
     * 加载初始值
     */
    private String jiazhichushi;
    /**
     * 程序ID
     */
    private Integer programid;
    /**
     * 经度纬度
     */
    private String jdwd;
    /**
     * 传感器图片路径
     */
    private String imgurl;

    private static final long serialVersionUID = 1L;
}
