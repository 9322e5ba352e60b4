package com.sellelia.eldly.bean;

/**
 * A home-page game row; same fields as ZylBean.
 */
public class YynlBean extends ZylBean {
}
