/*
 * Public mutable pair of an int position and a String content.
 */
package com.dradatia.lite.data;

public class SectionData {
    public int position;
    public String content;
}
