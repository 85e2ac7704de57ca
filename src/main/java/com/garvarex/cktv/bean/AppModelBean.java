package com.garvarex.cktv.bean;

import java.io.Serializable;

/**
 * LiveInfoBean's live-address model for the web; the app reads none of its fields.
 */
public class AppModelBean implements Serializable {
}
