package banner;

/** Makes the holder of one banner page (ConvenientBanner.setPages). */
public interface BannerHolderCreator<T> {
    BannerItemHolder<T> createHolder();
}
