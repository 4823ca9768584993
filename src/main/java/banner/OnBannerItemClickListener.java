package banner;

/** Click on a banner page. */
public interface OnBannerItemClickListener<T> {
    void onItemClick(int position, T item);
}
