/*
 * Stores a nullable Long id and seven string slots, data01 to data07, whose meaning is not fixed
 * here. Values pass through the getters and setters unchanged.
 */
package com.minerix.myapplication.bean;

public class DelaySaveBean {
    /**
     * A boxed Long, so an object can exist without an id. The no-argument constructor leaves it
     * null.
     */
    public Long id;
    public String data01;
    public String data02;

    public String data03;
    public String data04;
    public String data05;
    public String data06;
    public String data07;
    /**
     * Arguments fill id and then data01 through data07 by position, so swapping two string
     * arguments still compiles but puts values in the wrong slots.
     */
    public DelaySaveBean(Long id, String data01, String data02, String data03,
            String data04, String data05, String data06, String data07) {
        this.id = id;
        this.data01 = data01;
        this.data02 = data02;
        this.data03 = data03;
        this.data04 = data04;
        this.data05 = data05;
        this.data06 = data06;
        this.data07 = data07;
    }
    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public DelaySaveBean() {
    }
    public String getData01() {
        return this.data01;
    }
    public String getData02() {
        return this.data02;
    }
    public String getData03() {
        return this.data03;
    }
    public String getData04() {
        return this.data04;
    }
    public String getData05() {
        return this.data05;
    }
    public String getData06() {
        return this.data06;
    }
    public String getData07() {
        return this.data07;
    }
    public Long getId() {
        return this.id;
    }
    public void setData01(String data01) {
        this.data01 = data01;
    }
    public void setData02(String data02) {
        this.data02 = data02;
    }
    public void setData03(String data03) {
        this.data03 = data03;
    }
    public void setData04(String data04) {
        this.data04 = data04;
    }
    public void setData05(String data05) {
        this.data05 = data05;
    }
    public void setData06(String data06) {
        this.data06 = data06;
    }
    public void setData07(String data07) {
        this.data07 = data07;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
