package com.example.bean;

/**
 * One term on the membership screen: its price and whether it is chosen ("1") or not ("0").
 */
public class HuiyuanBean {
    private String huiyuuan;
    private String type;

    public String getHuiyuuan() {
        return huiyuuan;
    }

    public void setHuiyuuan(String huiyuuan) {
        this.huiyuuan = huiyuuan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
