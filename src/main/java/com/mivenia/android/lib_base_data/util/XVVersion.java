/*
 * Three-part version number (major.minor.build) that parses from and prints to dotted strings,
 * orders by major, then minor, then build, and can be passed through a Parcel. equals goes through
 * compareTo, and hashCode mixes the same three fields, so equal versions hash alike. The setters
 * make instances mutable, so changing a version held in a hash set or map changes its hash.
 */
package com.mivenia.android.lib_base_data.util;

import android.os.Parcel;
import android.os.Parcelable;

public class XVVersion implements Comparable<XVVersion>, Parcelable  {

	protected int major = 0;
	protected int minor = 0;
	protected int build = 0;

	public XVVersion(int major, int minor, int build) {
		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	@Override
	public boolean equals(Object other) {

		if ( !(other instanceof XVVersion) )
			return false;
		
		// Compare the versions
		return (compareTo((XVVersion) other) == 0);
	}

	@Override
	public int hashCode() {
		// For 1.2.3: 31 * (31 * 1 + 2) + 3 = 1026.
		return 31 * (31 * major + minor) + build;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Field order must match the Parcel constructor, which reads major, minor, build.
		parcel.writeInt(major);
		parcel.writeInt(minor);
		parcel.writeInt(build);
	}

	public static final Creator<XVVersion> CREATOR = new Creator<XVVersion>() {
		@Override
		public XVVersion createFromParcel(Parcel parcel) {
			return new XVVersion(parcel);
		}

		@Override
		public XVVersion[] newArray(int i) {
			return new XVVersion[i];
		}
	};

	@Override
	public int compareTo(final XVVersion other) {
		// Any version ranks above null.
		if (other == null)
			return 1;

		// Only the sign counts: 2.0.0 against 1.9.9 gives 1, so 2.0.0 ranks higher.
		int val = getMajor() - other.getMajor();
		if (val == 0) {
			val = getMinor() - other.getMinor();
			if (val == 0) {
				val = getBuild() - other.getBuild();
			}
		}

		return val;
	}

	public XVVersion(final String version) {
		String[] parts = version.split("\\.");
		if (parts.length < 3) {
			throw new IllegalArgumentException("Versions must have at least 3 elements");
		}
		int major, minor, build;

		try {
			major = Integer.parseInt(parts[0]);
		}catch (NumberFormatException e) {
			throw new IllegalArgumentException("Major version is not a valid int");
		}

		try {
			minor = Integer.parseInt(parts[1]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Minor version is not a valid int");
		}

		try {
			build = Integer.parseInt(parts[2]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Build version is not a valid int");
		}

		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	protected XVVersion(Parcel in) {
		major = in.readInt();
		minor = in.readInt();
		build = in.readInt();
	}

	/**
	 * True when the string constructor accepts the text. A null string throws NullPointerException
	 * from split, which is not caught here.
	 */
	public static boolean validateVersion(final String version) {
		try {

			new XVVersion(version);

			return true;

		} catch (IllegalArgumentException e) {
			return false;
		}

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getBuild() {
		return build;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public void setBuild(int build) {
		this.build = build;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	@Override
	public String toString() {
		// Same dotted form the string constructor reads, though leading zeros are lost: "01.2.3"
		// prints as "1.2.3".
		return major + "." + minor + "." + build;
	}


}
