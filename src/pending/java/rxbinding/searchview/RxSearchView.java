/*
 * Static entry points that bind an appcompat SearchView to RxJava. One returns the Consumer from
 * SearchViewQueryConsumer.query with the submit flag, and the other returns the
 * InitialValueObservable from SearchViewQueryTextObservable.
 */
package rxbinding.searchview;

import androidx.annotation.CheckResult;
import androidx.appcompat.widget.SearchView;

import io.reactivex.functions.Consumer;
import rxbinding.InitialValueObservable;

public final class RxSearchView {

    @CheckResult
    public static final Consumer<? super CharSequence> queryTextConsumer(final SearchView view,
                                                                         final boolean submit) {

        return SearchViewQueryConsumer.query(view, submit);

    }

    @CheckResult
    public static final InitialValueObservable<CharSequence> queryTextChanges(final SearchView view) {

        return SearchViewQueryTextObservable.queryTextChanges(view);

    }

}
