/*
 * Carries one indexed, titled block of data as three strings with plain accessors and a short text
 * form.
 */
package com.minerix.myapplication.bean;

public class EqFileDataBean {
    public String Index;
    public String Title;
    public String Data;

    public String getIndex() {
        return Index;
    }

    public String getTitle() {
        return Title;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    /**
     * Prints only whether Data is non-null, not its content, so the output stays short however
     * large Data is.
     */
    @Override
    public String toString() {
        return "EqFileDataBean{" +
                "Index='" + Index + '\'' +
                ", Title='" + Title + '\'' +
                ", has Data='" + (Data != null) + '\'' +
                '}';
    }
}
