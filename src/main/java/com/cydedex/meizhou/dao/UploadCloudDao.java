/*
 * MyBatis mapper whose annotated SQL looks up sensors and their latest readings. The two sensor
 * queries return lists, which may be empty. Each reading query takes a sensor key and a time
 * window and returns one row, or null when the window holds none.
 */
package com.cydedex.meizhou.dao;

import com.cydedex.meizhou.model.TabBatidibiaoweiyi;
import com.cydedex.meizhou.model.TabGantanweiyi;
import com.cydedex.meizhou.model.TabJiangyuliang;
import com.cydedex.meizhou.model.TabJinrunxian;
import com.cydedex.meizhou.model.TabKushuiwei;
import com.cydedex.meizhou.model.TabNeibuchenjiang;
import com.cydedex.meizhou.model.TabSensor;
import com.cydedex.meizhou.model.TabShuipingweiyi;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * Marks the interface for MyBatis, which supplies the implementation, so the SQL in each
 * annotation is the whole behaviour.
 */
@Mapper
public interface UploadCloudDao {
    //按 mark 匹配查询传感器
    @Select("select * from tab_sensor where  mark like #{name}")
    List<TabSensor> findSensorDataByKind(String name);

    //按名称模糊查询传感器
    @Select("select * from tab_sensor where  name like '%'||#{name}||'%'")
    List<TabSensor> findbmwySensorDataByKind(String name);

    //以下查询均返回指定传感器在 [start, end) 时间范围内 id 最大的一条记录

    @Select("select * from tab_jiangyuliang where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end} order by id desc limit 1 offset 0  ")
    TabJiangyuliang findJylData(String sensorname, Date start, Date end);

    /**
     * Both inclination queries match the gantanid column instead of sensorname.
     */
    @Select("select * from tab_gantanweiyi where gantanid = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabGantanweiyi findGtData(String sensorname, Date start, Date end);

    /**
     * Reads tab_gantan1value but maps its row into the same TabGantanweiyi type as findGtData.
     */
    @Select("select * from tab_gantan1value where gantanid = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabGantanweiyi findGt1Data(String sensorname, Date start, Date end);

    /**
     * Example: with start 10:00 and end 10:10, a reading at 10:00 is taken but one at 10:10 is
     * not, so back-to-back windows never share a row.
     */
    @Select("select * from tab_kushuiwei where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabKushuiwei findKswData(String sensorname, Date start, Date end);

    @Select("select * from tab_jinrunxian where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end} order by id desc limit 1 offset 0  ")
    TabJinrunxian findJrxData(String sensorname, Date start, Date end);

    @Select("select * from tab_batidibiaoweiyi where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabBatidibiaoweiyi findBmwyData(String sensorname, Date start, Date end);

    @Select("select * from tab_neibuchenjiang where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabNeibuchenjiang findNbcjData(String sensorname, Date start, Date end);

    /**
     * The ordering keeps the highest id, not the latest jctime, if the two disagree; offset 0
     * skips nothing.
     */
    @Select("select * from tab_shuipingweiyi where sensorname = #{sensorname} and jctime >=#{start} and jctime<#{end}  order by id desc limit 1 offset 0  ")
    TabShuipingweiyi findNbspData(String sensorname, Date start, Date end);

}
