package com.example.bean;

/**
 * The route request of the route screens; they build one and send its values as form fields.
 */
public class XianluBean {
}
