package com.pridalio.android.logger.filter;

import com.pridalio.android.crypto.HashUtil;
import com.pridalio.android.logger.LogLevel;

/**
 * This class stores unique hashed string of log data
 * so that it prevent duplicated logs from being uploaded.
 * Hashed string is created from the log type, level and name;
 * the creation time is kept alongside it.
 */
class LogHash implements Comparable {

    private final String hashMd5;
    private final long createTime;

    /**
     * Generate log hash from log information.
     */
    LogHash(String type, LogLevel level, String name, long createTime) {
        this.hashMd5 = HashUtil.md5(type + level + name);
        this.createTime = createTime;
    }

    private String getHashMd5() {
        return hashMd5;
    }

    public int compareTo(Object obj) {
        return compareHash((LogHash) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || (LogHash.class != obj.getClass())) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        LogHash objectToCompare = (LogHash) obj;
        return hashMd5.equals(objectToCompare.getHashMd5());
    }

    public int compareHash(LogHash anotherLogHash) {
        if (createTime < anotherLogHash.getCreateTime()) {
            return -1;
        }
        if (createTime > anotherLogHash.getCreateTime()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + hashMd5.hashCode();
        result = 31 * result + Long.valueOf(createTime).hashCode();
        return result;
    }

    long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "{\n\thashMd5= " + hashMd5 +
                "\n\tcreateTime= " + createTime +
                "\n}";
    }
}
