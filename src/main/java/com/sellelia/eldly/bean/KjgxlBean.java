package com.sellelia.eldly.bean;

/**
 * A home-page game row; same fields as ZylBean.
 */
public class KjgxlBean extends ZylBean {
}
