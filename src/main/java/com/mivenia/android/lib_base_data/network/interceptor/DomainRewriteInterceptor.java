/*
 * Points every request at the host, and optional port, of the ServiceEndpoint read once at
 * construction, keeping the path and query.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainRewriteInterceptor implements Interceptor {

	ServiceEndpoint serviceEndpoint;

	public DomainRewriteInterceptor() {
		serviceEndpoint = BaseDataInjector.getInstance().getAppComponent().getServiceEndpoint();
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		HttpUrl.Builder builder = request.url().newBuilder();

		// The host is split on ':', so a value such as name:8080 sets host name and port 8080. A
		// port that is not numeric makes Integer.valueOf throw.
		String[] hostPort = serviceEndpoint.getHost().split(":");
		String host = hostPort[0];
		builder.host(host);
		if (hostPort.length > 1) {
			String port = hostPort[1];
			builder.port(Integer.valueOf(port));
		}

		// The scheme is changed only to http; for any other endpoint scheme the request keeps its
		// own.
		if (serviceEndpoint.getScheme().equals("http")) {
			builder.scheme(serviceEndpoint.getScheme());
		}
		HttpUrl custom_host = builder.build();

		Request request1 = request.newBuilder().url(custom_host).build();
		return chain.proceed(request1);
	}
}
