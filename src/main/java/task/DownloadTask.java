package task;

import java.io.File;
import java.io.Serializable;

/**
 * One game download of the download manager: where it comes from and goes to, its progress and
 * state, and the game it belongs to (DownloadTaskInfo). Posted on the RxBus on each change.
 */
public class DownloadTask implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int CONNECTING = 2;
    public static final int DOWNLOADING = 3;
    public static final int PAUSED = 4;
    public static final int FINISHED = 5;
    public static final int ERROR = 6;

    private String id;
    private String downloadUrl;
    private String dir;
    private String fileName;
    private long createTime;
    private int status = NONE;
    private long totalSize;
    private long currentSize;
    private long speed;
    private String fileMd5;
    private String signature;
    private DownloadTaskInfo info;

    /** The game of a download. */
    public static class DownloadTaskInfo implements Serializable {
        private String title;
        private String titlepic;
        private String packageName;
        private String version;
        private int versionCode;
        private String classid;
        private String licenseMd5;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getLicenseMd5() {
            return licenseMd5;
        }

        public void setLicenseMd5(String licenseMd5) {
            this.licenseMd5 = licenseMd5;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** The file the download is written to. */
    public String getSavePath() {
        if (dir == null || fileName == null) {
            return null;
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /** MD5 of the finished file, compared with the game's licence md5 before install. */
    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public DownloadTaskInfo getInfo() {
        return info;
    }

    public void setInfo(DownloadTaskInfo info) {
        this.info = info;
    }

    public String getGameId() {
        return id;
    }

    public String getName() {
        return info == null ? null : info.getTitle();
    }

    public String getIconUrl() {
        return info == null ? null : info.getTitlepic();
    }

    public String getPackageName() {
        return info == null ? null : info.getPackageName();
    }

    /** Short line for lists: the version of the game. */
    public String getSummary() {
        return info == null ? null : info.getVersion();
    }
}
