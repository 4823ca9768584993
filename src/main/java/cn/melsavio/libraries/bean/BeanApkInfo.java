/*
 * Plain data holder for one package's name, version name and version code, with public fields plus
 * matching getters and setters. The no-argument constructor leaves both strings null and
 * versionCode 0.
 */
package cn.melsavio.libraries.bean;

/**
 * 一个已安装应用的包信息，作为 gameJson 的元素发给服务器检查游戏更新
 */
public class BeanApkInfo {

    public String packageName;
    public String versionName;
    public int versionCode;

    public BeanApkInfo() {
    }

    /**
     * Stores the three values as given, with no null or range checks.
     */
    public BeanApkInfo(String packageName, String versionName, int versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
