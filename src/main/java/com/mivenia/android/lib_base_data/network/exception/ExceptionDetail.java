package com.mivenia.android.lib_base_data.network.exception;

import android.util.LruCache;

/**
 * Class implemented to contain details on the exception when thrown e.g what was the base message?
 *
 */
public class ExceptionDetail {

    /**
     * sizeOf is not overridden, so the cache counts entries. It holds up to 3 * 1024 = 3072 keys
     * before the least recently used one is evicted.
     */
    private static final int CACHE_SIZE = 3 * 1024;

    private LruCache<String,Object> exceptionDataCache = new LruCache<String,Object>(CACHE_SIZE){

    };

    private String errorMessage;
    private String errorCode;
    private Throwable baseException;


    public Object get(String key){
        return exceptionDataCache.get(key);
    }

    /**
     * LruCache.put throws NullPointerException when the key or the value is null.
     */
    public void store(String key, Object data){
        exceptionDataCache.put(key,data);
    }

    /**
     * Get the Base execption that cause this exception to be thrown
     *
     * @return Base execption that cause this exception to be thrown
     */
    public Throwable getBaseException() {
        return baseException;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setBaseException(Throwable baseException) {
        this.baseException = baseException;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
