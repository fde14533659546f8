/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.example.bean;

public class PingluiBewan {
}
