// Stand-in for Baidu location's request options. The stand-in device gives one fix from its
// settings however it is asked, so the options change nothing.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {Hight_Accuracy}

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }
}
