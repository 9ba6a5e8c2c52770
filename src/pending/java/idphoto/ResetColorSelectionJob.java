package idphoto;

import adapter.AdapterNotifier;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

// moves the selection back to the origin-photo entry (index 0)
@ya.e_2(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$initBottomPanel$2$2$2$1$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class ResetColorSelectionJob extends ya.h_2 implements eb.p_2<qb.b0_2, wa.d_2<? super sa.j_2>, Object> {
    // Coroutine body that moves the selection to index 0.
    public final IdPhotoEditActivity activity;

    @Override
    public Object g(qb.b0_2 scope, wa.d_2<? super sa.j_2> continuation) {
        // Runs the body at once with a fresh instance, so the step finishes without suspending.
        ResetColorSelectionJob backgroundJob = new ResetColorSelectionJob(this.activity, (wa.d_2) continuation);
        sa.j_2 unit = sa.j_2.a;
        backgroundJob.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        c.f_2.i0(obj);
        // The old row is refreshed before the index changes, so its selection mark clears.
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.activity.selectedIndex, null, 2, null);
        // Unlike a preset click, the background color is left as it is.
        this.activity.selectedIndex = 0;
        AdapterNotifier.notifyItemChanged(this.activity.getColorAdapter(), this.activity.selectedIndex, null, 2, null);

        return sa.j_2.a;
    }

    public ResetColorSelectionJob(IdPhotoEditActivity idPhotoEditActivity, wa.d_2<? super ResetColorSelectionJob> continuation) {
        super(2, (wa.d_2) continuation);
        this.activity = idPhotoEditActivity;
    }

    @Override
    public final wa.d_2<sa.j_2> i(Object obj, wa.d_2<?> continuation) {
        return (wa.d_2<sa.j_2>) (wa.d_2) new ResetColorSelectionJob(this.activity, (wa.d_2) continuation);
    }
}
