package com.example.view;

/**
 * Imported by several fragments but not used by any.
 */
public class NineGridTestModel {
}
