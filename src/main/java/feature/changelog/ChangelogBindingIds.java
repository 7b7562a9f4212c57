package feature.changelog;

/**
 * Binding variable ids of the changelog layouts under the names the bindings use; the values are
 * the ids of DataBinderMapperImpl's BR table (text is a release's body, listTitle/label the title
 * and items of a bullet list, name/description the version and date, headline/subtitle/body the
 * update highlight).
 */
public final class ChangelogBindingIds {
  public static final int text = 1;
  public static final int label = 2;
  public static final int description = 3;
  public static final int body = 10;
  public static final int headline = 11;
  public static final int subtitle = 12;
  public static final int name = 13;
  // The same ids under the names of the release models (BR table: bulletList, date, listTitle, version).
  // listTitle has no other name: the bullet list binding uses it as well.
  public static final int bulletList = label;
  public static final int date = description;
  public static final int listTitle = 7;
  public static final int version = name;
}
