package com.sellelia.eldly.bean;

/**
 * A home-page game row; same fields as ZylBean.
 */
public class JylBean extends ZylBean {
}
