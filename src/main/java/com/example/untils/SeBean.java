package com.example.untils;

/**
 * An entry of the list ListDataSaveUtil keeps; nothing reads its fields.
 */
public class SeBean {
}
