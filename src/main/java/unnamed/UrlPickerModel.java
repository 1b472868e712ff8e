package unnamed;

/** The URL import screen's model as its continue button reads it: the download percent, or null. */
public interface UrlPickerModel {
    ObservableState downloadProgress();
}
