package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding. The generated bindings of the app call
 * it under two sets of names, the short ones ({@code a}, {@code b}, {@code c}, {@code e}) and the
 * long ones ({@code mapBindings}, {@code executeBindings} ...); both lead to the same work. A
 * binding overrides one name of each pair, so the defaults call across.
 */
public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            // Binds even when the root is detached; the library on API 19 and up waits until the
            // root is attached again.
            executePendingBindings();
        }
    };

    /**
     * The component and localFieldCount are ignored: no component is kept and no observers for
     * observable fields are made, while the library makes one per local field.
     */
    protected ViewDataBinding(e bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The included layouts of a binding (short name). */
    public static class b {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public b(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Long name of {@link b}. */
    public static class IncludedLayouts extends b {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }

    public abstract void invalidateAll();

    /** hasPendingBindings */
    public boolean c() {
        return hasPendingBindings();
    }

    public boolean hasPendingBindings() {
        return c();
    }

    /** executeBindings */
    protected void b() {
        executeBindings();
    }

    protected void executeBindings() {
        b();
    }

    /** Runs the binding now if anything is pending. */
    public void executePendingBindings() {
        if (c()) {
            b();
        }
    }

    /** requestRebind: an included binding asks its container; the rebind runs on the main thread. */
    protected void e() {
        if (containingBinding != null) {
            containingBinding.e();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to a main-looper Handler; the library posts a Choreographer frame callback on API
        // 16 and up.
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    protected void requestRebind() {
        e();
    }

    public View getRoot() {
        return root;
    }

    /** setRootTag */
    protected void a(View view) {
        // The binding is kept in a weak map keyed by view; the library stores it as a tag on the
        // view itself.
        ROOT_BINDINGS.put(view, this);
    }

    protected void setRootTag(View view) {
        a(view);
    }

    /** notifyPropertyChanged: the stand-in takes no property listeners, so none is told. */
    protected void a(int fieldId) {
    }

    /** setContainedBinding */
    protected void b(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** executeBindingsOn */
    protected static void a(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** safeUnbox */
    protected static boolean a(Boolean value) {
        return value != null && value;
    }

    /** mapBindings (short name). */
    protected static Object[] a(e bindingComponent, View root, int numBindings, b includes,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return a(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Walks the view tree the way the binding compiler tagged it: the root is tagged
     * "layout/NAME_0", a bound view without an id "binding_N", a view with an id in viewsWithIds
     * keeps its id, and an included layout's root keeps its own "layout/NAME_0" tag and is bound
     * to its own binding class.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    b includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (ROOT_BINDINGS.containsKey(view) && !isRoot) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean isBound = tagText != null
                && (isRoot && tagText.startsWith("layout") || tagText.startsWith("binding_"));
        int indexInIncludes = -1;
        if (isBound) {
            // Both tags end in "_N", N being the slot.
            int index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String layoutName = childTag.substring("layout/".length(), childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    int found = -1;
                    for (int n = 0; n < names.length; n++) {
                        if (names[n].equals(layoutName)) {
                            found = n;
                        }
                    }
                    if (found >= 0) {
                        bindings[includes.indexes[indexInIncludes][found]] =
                                DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[indexInIncludes][found]);
                        continue;
                    }
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }
}
