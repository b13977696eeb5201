/*
 * Plain mutable holder pairing a time zone name with a numeric offset.
 */
package com.mivenia.android.lib_base_data.persistence.model;

public class UserTimeZone
{
	public String name;
	public long offset;
}
