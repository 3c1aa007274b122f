/*
 * Holds one rainfall reading as a Lombok @Data bean, with the same three values kept at different
 * time scales. The alarm flag is a String while the start and video flags are Integer, so each
 * needs its own type in comparisons.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

/**
 * 降雨量-数据表
 */
@Data
public class TabJiangyuliang implements Serializable {
    /**
     * Kept fixed so serialized readings stay readable; changing it breaks deserialization of
     * earlier copies.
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
    private String ifbj;

    /**
     * 报警时间
     */
    private Timestamp jcbjtime;

    /**
     * 值1(0.1mm/min)
     */
    private Double value1;
    
    /**
     * 值2(1mm/h)
     */
    private Double value2;
    
    /**
     * 值3(24mm/d)
     */
    private Double value3;
    
    /**
     * 是否开始
     */
    private Integer ifstart;
    
    /**
     * 视频
     */
    private Integer ifview;
    
    

}
