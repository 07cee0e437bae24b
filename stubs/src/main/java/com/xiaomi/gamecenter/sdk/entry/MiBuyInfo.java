package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK: one order handed to miUniPay. */
public class MiBuyInfo {
    private String productCode;
    private int count;
    private String cpUserInfo;
    private String cpOrderId;

    public String getProductCode() { return productCode; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getCpUserInfo() { return cpUserInfo; }
    public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
}
