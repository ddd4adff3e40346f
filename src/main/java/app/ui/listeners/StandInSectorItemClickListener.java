package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.builders.TStandInSectorModelBuilder;
import com.telnelia.view.impl.StandInSectorSearchMenuActivity;

import java.util.Objects;

public final class StandInSectorItemClickListener implements AdapterView.OnItemClickListener {
    public final StandInSectorSearchMenuActivity activity;

    public StandInSectorItemClickListener(StandInSectorSearchMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The row layout must contain R.id.first_column. Otherwise findViewById returns null and
        // getText throws before anything is queued.
        SocketWriter.addRequest(TStandInSectorModelBuilder.build(((TextView) view.findViewById(R.id.first_column)).getText().toString()));
        activity.finish();
    }
}
