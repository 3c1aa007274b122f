/*
 * Holds one tower-displacement record as a Lombok @Data bean. Every non-key field besides the two
 * timestamps is a String, including the alarm, start and video flags, so they must be compared as
 * strings rather than against the Integer flags in TabBatidibiaoweiyi.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

/**
 * 杆塔位移
 */
@Data
public class TabGantanweiyi implements Serializable {
    /**
     * Kept fixed so serialized records stay readable; changing it breaks deserialization of
     * earlier copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;
    
    /**
     * 杆塔位移 - ID
     */
    private String gantanid;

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
     * 是否开始
     */
    private String ifstart;
    
    /**
     * 视频
     */
    private String ifview;
    
    /**
     * 杆塔尺寸
     */
    private String gantan;
    
    /**
     * 坝皋尺寸 
     */
    private String bagao;
    
    /**
     * 坡度
     */
    private String podu;
    
    /**
     * 杆塔变化量预警
     */
    private String gantanbianhualiang;
    
    /**
     * 坝皋变化量预警
     */
    private String bagaobianhualang;
    
    /**
     * 坡度变化量预警
     */
    private String podubianhualiang;
    
    

}
