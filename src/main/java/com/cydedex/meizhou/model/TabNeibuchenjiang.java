/*
 * Stores one record of named readings and two time stamps as a mutable, serializable bean with
 * thirteen nullable fields. Setters and getters move values in and out unchanged. equals compares
 * every field null-safely after a canEqual check that keeps it symmetric with subclasses, and
 * hashCode mixes the same thirteen fields so equal instances hash alike.
 */
package com.cydedex.meizhou.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class TabNeibuchenjiang
  implements Serializable
{
  /**
   * Kept constant so serialized instances stay readable; a new value makes old streams fail with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
  private Integer id;
  private String zkname;
  private String sensorname;
  /**
   * Timestamp is mutable and stored by reference, so edits to the object passed in show through
   * here.
   */
  private Timestamp jctime;
  private String ifbj;
  private Timestamp jcbjtime;
  /**
   * Double fields compare by bit pattern through Double.equals: NaN matches NaN, but 0.0 and -0.0
   * differ.
   */
  private Double value1;
  private Double value2;
  private Double value3;
  private Integer ifstart;
  private Integer ifview;
  private Double value4;
  private Double value5;
  
  public Integer getId()
  {
    return this.id;
  }
  
  public String getZkname()
  {
    return this.zkname;
  }
  
  public String getSensorname()
  {
    return this.sensorname;
  }
  
  public Timestamp getJctime()
  {
    return this.jctime;
  }
  
  public String getIfbj()
  {
    return this.ifbj;
  }
  
  public Timestamp getJcbjtime()
  {
    return this.jcbjtime;
  }
  
  public Double getValue1()
  {
    return this.value1;
  }
  
  public Double getValue2()
  {
    return this.value2;
  }
  
  public Double getValue3()
  {
    return this.value3;
  }
  
  public Integer getIfstart()
  {
    return this.ifstart;
  }
  
  public Integer getIfview()
  {
    return this.ifview;
  }
  
  public Double getValue4()
  {
    return this.value4;
  }
  
  public Double getValue5()
  {
    return this.value5;
  }
  
  public void setId(Integer id)
  {
    this.id = id;
  }
  
  public void setZkname(String zkname)
  {
    this.zkname = zkname;
  }
  
  public void setSensorname(String sensorname)
  {
    this.sensorname = sensorname;
  }
  
  /**
   * No copy is made; changing the passed Timestamp afterwards changes this bean's equality and
   * hash.
   */
  public void setJctime(Timestamp jctime)
  {
    this.jctime = jctime;
  }
  
  public void setIfbj(String ifbj)
  {
    this.ifbj = ifbj;
  }
  
  public void setJcbjtime(Timestamp jcbjtime)
  {
    this.jcbjtime = jcbjtime;
  }
  
  public void setValue1(Double value1)
  {
    this.value1 = value1;
  }
  
  public void setValue2(Double value2)
  {
    this.value2 = value2;
  }
  
  public void setValue3(Double value3)
  {
    this.value3 = value3;
  }
  
  public void setIfstart(Integer ifstart)
  {
    this.ifstart = ifstart;
  }
  
  public void setIfview(Integer ifview)
  {
    this.ifview = ifview;
  }
  
  public void setValue4(Double value4)
  {
    this.value4 = value4;
  }
  
  public void setValue5(Double value5)
  {
    this.value5 = value5;
  }
  
  /**
   * Identity is checked first, then type, then each field in turn, returning false at the first
   * mismatch.
   */
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TabNeibuchenjiang)) {
      return false;
    }
    TabNeibuchenjiang other = (TabNeibuchenjiang)o;
    // The check runs on the other object so that a subclass narrowing canEqual refuses the match
    // from either side.
    if (!other.canEqual(this)) {
      return false;
    }
    Object this$id = getId();Object other$id = other.getId();
    // Two null fields match; a null and a non-null never do; otherwise the field's equals decides.
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
      return false;
    }
    Object this$zkname = getZkname();Object other$zkname = other.getZkname();
    if (this$zkname == null ? other$zkname != null : !this$zkname.equals(other$zkname)) {
      return false;
    }
    Object this$sensorname = getSensorname();Object other$sensorname = other.getSensorname();
    if (this$sensorname == null ? other$sensorname != null : !this$sensorname.equals(other$sensorname)) {
      return false;
    }
    Object this$jctime = getJctime();Object other$jctime = other.getJctime();
    // Timestamp.equals compares nanoseconds too, not only milliseconds.
    if (this$jctime == null ? other$jctime != null : !this$jctime.equals(other$jctime)) {
      return false;
    }
    Object this$ifbj = getIfbj();Object other$ifbj = other.getIfbj();
    if (this$ifbj == null ? other$ifbj != null : !this$ifbj.equals(other$ifbj)) {
      return false;
    }
    Object this$jcbjtime = getJcbjtime();Object other$jcbjtime = other.getJcbjtime();
    if (this$jcbjtime == null ? other$jcbjtime != null : !this$jcbjtime.equals(other$jcbjtime)) {
      return false;
    }
    Object this$value1 = getValue1();Object other$value1 = other.getValue1();
    if (this$value1 == null ? other$value1 != null : !this$value1.equals(other$value1)) {
      return false;
    }
    Object this$value2 = getValue2();Object other$value2 = other.getValue2();
    if (this$value2 == null ? other$value2 != null : !this$value2.equals(other$value2)) {
      return false;
    }
    Object this$value3 = getValue3();Object other$value3 = other.getValue3();
    if (this$value3 == null ? other$value3 != null : !this$value3.equals(other$value3)) {
      return false;
    }
    Object this$ifstart = getIfstart();Object other$ifstart = other.getIfstart();
    if (this$ifstart == null ? other$ifstart != null : !this$ifstart.equals(other$ifstart)) {
      return false;
    }
    Object this$ifview = getIfview();Object other$ifview = other.getIfview();
    if (this$ifview == null ? other$ifview != null : !this$ifview.equals(other$ifview)) {
      return false;
    }
    Object this$value4 = getValue4();Object other$value4 = other.getValue4();
    if (this$value4 == null ? other$value4 != null : !this$value4.equals(other$value4)) {
      return false;
    }
    Object this$value5 = getValue5();Object other$value5 = other.getValue5();return this$value5 == null ? other$value5 == null : this$value5.equals(other$value5);
  }
  
  /**
   * A subclass that overrides equals should override this to test for its own type, keeping
   * equality symmetric.
   */
  protected boolean canEqual(Object other)
  {
    return other instanceof TabNeibuchenjiang;
  }
  
  /**
   * Covers exactly the fields equals compares; keep the two lists in step when adding or removing
   * a field.
   */
  public int hashCode()
  {
    int PRIME = 59;
    int result = 1;
    // Total times 59 plus the field hash, or 43 for null: id 1 gives 1*59+1 = 60, then a null
    // zkname gives 60*59+43 = 3583.
    Object $id = getId();result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    Object $zkname = getZkname();result = result * PRIME + ($zkname == null ? 43 : $zkname.hashCode());
    Object $sensorname = getSensorname();result = result * PRIME + ($sensorname == null ? 43 : $sensorname.hashCode());
    Object $jctime = getJctime();result = result * PRIME + ($jctime == null ? 43 : $jctime.hashCode());
    Object $ifbj = getIfbj();result = result * PRIME + ($ifbj == null ? 43 : $ifbj.hashCode());
    Object $jcbjtime = getJcbjtime();result = result * PRIME + ($jcbjtime == null ? 43 : $jcbjtime.hashCode());
    Object $value1 = getValue1();result = result * PRIME + ($value1 == null ? 43 : $value1.hashCode());
    Object $value2 = getValue2();result = result * PRIME + ($value2 == null ? 43 : $value2.hashCode());
    Object $value3 = getValue3();result = result * PRIME + ($value3 == null ? 43 : $value3.hashCode());
    Object $ifstart = getIfstart();result = result * PRIME + ($ifstart == null ? 43 : $ifstart.hashCode());
    Object $ifview = getIfview();result = result * PRIME + ($ifview == null ? 43 : $ifview.hashCode());
    Object $value4 = getValue4();result = result * PRIME + ($value4 == null ? 43 : $value4.hashCode());
    Object $value5 = getValue5();result = result * PRIME + ($value5 == null ? 43 : $value5.hashCode());
    // int overflow wraps without error; line order changes the value but not its agreement with
    // equals.
    return result;
  }
  
  public String toString()
  {
    // Null fields print as null, and Timestamps print with their fractional seconds.
    return "TabNeibuchenjiang(id=" + getId() + ", zkname=" + getZkname() + ", sensorname=" + getSensorname() + ", jctime=" + getJctime() + ", ifbj=" + getIfbj() + ", jcbjtime=" + getJcbjtime() + ", value1=" + getValue1() + ", value2=" + getValue2() + ", value3=" + getValue3() + ", ifstart=" + getIfstart() + ", ifview=" + getIfview() + ", value4=" + getValue4() + ", value5=" + getValue5() + ")";
  }
}
