/*
 * Holds one computed horizontal-displacement result for a sensor: when it was computed, whether
 * and when it raised an alarm, three displacement readings and two integer flags.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

@Data
public class TabShuipingweiyi implements Serializable {
    /**
     * id
     */
    private Integer id;

    /**
     * 支护名
     */
    private String zkname;

    /**
     * Links the result to a sensor by its name string, not by the sensor's Integer id.
     */
    private String sensorname;

    /**
     * 计算时间
     */
    private Timestamp jctime;

    /**
     * 计算是否报警
     */
    private String ifbj;

    /**
     * 计算报警时间
     */
    private Timestamp jcbjtime;

    /**
     * 最深点水平位移
     */
    private Double value1;

    /**
     * 一层点水平位移
     */
    private Double value2;

    /**
     * 二层点水平位移
     */
    private Double value3;

    /**
     * 初始值是否测算
     */
    private Integer ifstart;

    /**
     * 界面是否显示
     */
    private Integer ifview;

    private static final long serialVersionUID = 1L;
}
