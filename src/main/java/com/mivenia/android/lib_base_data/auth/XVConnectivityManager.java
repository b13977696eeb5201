/*
 * Wraps an Android ConnectivityManager to report whether the active network is connected and to
 * estimate its link bandwidth in Mbps. The speed methods return 0 whenever no network capabilities
 * are available.
 */
package com.mivenia.android.lib_base_data.auth;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class XVConnectivityManager {

	ConnectivityManager mConnectivityManager;
	public XVConnectivityManager(ConnectivityManager connectivityManager ){
		mConnectivityManager = connectivityManager;
	}

	public double getDownSpeedInMbps(){
	    double downSpeed = 0;
	    NetworkCapabilities netCap = mConnectivityManager.getNetworkCapabilities(mConnectivityManager.getActiveNetwork());
	    if(netCap != null){
			// Kbps divided by 1024; for example, 10240 Kbps gives 10.0. The value is the
			// platform's bandwidth estimate, not a measured speed.
			downSpeed = (double)netCap.getLinkDownstreamBandwidthKbps()/1024;
		}
	    return downSpeed;
	}

	public double getUpSpeedInMbps(){
	    double upSpeed = 0;
	    NetworkCapabilities netCap = mConnectivityManager.getNetworkCapabilities(mConnectivityManager.getActiveNetwork());
	    if(netCap != null){
			upSpeed = (double)netCap.getLinkUpstreamBandwidthKbps()/1024;
		}
	    return upSpeed;
	}

	public boolean isNetworkConnected(){
		// Uses the NetworkInfo API, separate from the capabilities lookup that the speed methods
		// use.
		NetworkInfo ni = mConnectivityManager.getActiveNetworkInfo();
		return ni != null &&  ni.isConnected();
	}

}
