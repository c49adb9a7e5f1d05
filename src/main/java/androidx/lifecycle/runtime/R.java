package androidx.lifecycle.runtime;

public final class R {
    private R() {}

    /* ==================== id ==================== */
    public static final class id {

        // ID dùng để tham chiếu View chứa LifecycleOwner
        public static int view_tree_lifecycle_owner = 2131231605;

        private id() {}
    }
}
