/*
 * Maps each server region constant to the restapi.php endpoint URL that getDcUrl returns.
 */
package com.misarel.gsp.android.dc.model;

public enum DcServerNode {
    CN("http://logdc.cn.example/restapi.php"),
    TW("http://dclog.tw.example/restapi.php"),
    QA1("http://da.qa1.example/restapi.php"),
    QA2("http://dctest.qa2.example/restapi.php"),
    NA("http://dclog.na.example/restapi.php");

    /**
     * Set once, by the constructor, from the constant's argument.
     */
    private String dcUrl;

    DcServerNode(String url) {
        dcUrl = url;
    }

    public String getDcUrl() {
        return dcUrl;
    }
}
