/*
 * Holds one dam-surface displacement reading as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString come from its fields. Each reading carries station and sensor names,
 * detection and alarm timestamps, an Integer alarm flag, two threshold values, and current x/y/z
 * tilt and displacement.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

/**
 * 坝体地表位移
 */
@Data
public class TabBatidibiaoweiyi implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances keep loading after compatible field
     * changes. Changing it makes earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;
    
    /**
     * 所属桩号
     */
    private String zkname;

    /**
     * 所属前端名称
     */
    private String sensorname;

    /**
     * 检测时间
     */
    private Timestamp jctime;

    /**
     * 报警预警标志(1为预警)
     */
    private Integer ifbj;

    /**
     * 报警时间
     */
    private Timestamp jcbjtime;

    /**
     * 预警未越限信息布
     */
    private Double lengtha;
    
    /**
     * 报警未越限信息布
     */
    private Double lenghtb;
    
    /**
     * 当前x倾角
     */
    private Double curx;
    
    /**
     * 当前y倾角
     */
    private Double cury;
    
    /**
     * 当前z倾角
     */
    private Double curz;
    
    /**
     * 当前x位移
     */
    private Double disx;
    
    /**
     * 当前y位移
     */
    private Double disy;
    
    /**
     * 当前z位移
     */
    private Double disz;
    
    /**
     * 视频
     */
    private Integer ifview;
    
    /**
     * 是否开始
     */
    private Integer ifstart;
    
    

}
