/*
 * Builds a CheckInOutDisplayModel from a WorkUnitView.ViewEntity and a
 * BranchDetailView.ViewEntity, adding a DateTimeMapper and a Context taken from injected
 * providers.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.core.widget.BranchDetailView;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;
import javax.inject.Inject;
import javax.inject.Provider;

public final class WorkUnitDialogFactory implements CheckInOutDisplayModel.Factory {
  private final Provider<DateTimeMapper> dataSource;

  private final Provider<Context> context;

  @Inject
  public WorkUnitDialogFactory(Provider<DateTimeMapper> dataSource, Provider<Context> context) {
    this.dataSource = dataSource;
    this.context = context;
  }

  @Override
  public CheckInOutDisplayModel create(WorkUnitView.ViewEntity view,
      BranchDetailView.ViewEntity partnerView) {
    // The two view entities are passed through in the order received, ahead of the provider
    // results. The providers are queried at each call.
    return new CheckInOutDisplayModel(view, partnerView, dataSource.get(), context.get());
  }
}
