/*
 * Fills the fields of SendRedEnvelopeActivity with the views from its layout and routes taps on
 * the submit button and the rule row to the activity's onViewClicked. bind looks up each view by
 * id in source, casts it to the field's type and stores it. unbind clears the same eight fields.
 * bind has to run after the layout exists, because every lookup here is required.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * The binder is generic over T, so a subclass of the activity can reuse it. It writes the fields
 * directly, which works because the activity declares them package-private.
 */
public class SendRedEnvelopeActivity$$ViewBinder<T extends SendRedEnvelopeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string when source has
        // no view with that id. So a layout missing any of these ids breaks binding instead of
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_single_money, "field 'activitySendRedEnvelopeSingleMoney'");
        target.activitySendRedEnvelopeSingleMoney = finder.castView(view, R.id.activity_send_red_envelope_single_money, "field 'activitySendRedEnvelopeSingleMoney'");
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_count, "field 'activitySendRedEnvelopeCount'");
        target.activitySendRedEnvelopeCount = finder.castView(view, R.id.activity_send_red_envelope_count, "field 'activitySendRedEnvelopeCount'");
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_total_money, "field 'activitySendRedEnvelopeTotalMoney'");
        target.activitySendRedEnvelopeTotalMoney = finder.castView(view, R.id.activity_send_red_envelope_total_money, "field 'activitySendRedEnvelopeTotalMoney'");
        // This view backs both a field and the click method, so its description names both. The
        // same local view is reused for setOnClickListener just below.
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_submit, "field 'activitySendRedEnvelopeSubmit' and method 'onViewClicked'");
        target.activitySendRedEnvelopeSubmit = finder.castView(view, R.id.activity_send_red_envelope_submit, "field 'activitySendRedEnvelopeSubmit'");
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
        // tap. onViewClicked then tells submit and rule apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rule row shares the submit button's handler, so adding a clickable view here also
        // needs a new case in the activity's switch.
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_rule, "field 'activitySendRedEnvelopeRule' and method 'onViewClicked'");
        target.activitySendRedEnvelopeRule = finder.castView(view, R.id.activity_send_red_envelope_rule, "field 'activitySendRedEnvelopeRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_trip, "field 'activitySendRedEnvelopeTrip'");
        target.activitySendRedEnvelopeTrip = finder.castView(view, R.id.activity_send_red_envelope_trip, "field 'activitySendRedEnvelopeTrip'");
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_single_money_tv, "field 'activitySendRedEnvelopeSingleMoneyTv'");
        target.activitySendRedEnvelopeSingleMoneyTv = finder.castView(view, R.id.activity_send_red_envelope_single_money_tv, "field 'activitySendRedEnvelopeSingleMoneyTv'");
        view = finder.findRequiredView(source, R.id.activity_send_red_envelope_single_money_unit, "field 'activitySendRedEnvelopeSingleMoneyUnit'");
        target.activitySendRedEnvelopeSingleMoneyUnit = finder.castView(view, R.id.activity_send_red_envelope_single_money_unit, "field 'activitySendRedEnvelopeSingleMoneyUnit'");
    }

    /**
     * unbind only nulls the fields. The click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.activitySendRedEnvelopeSingleMoney = null;
        target.activitySendRedEnvelopeCount = null;
        target.activitySendRedEnvelopeTotalMoney = null;
        target.activitySendRedEnvelopeSubmit = null;
        target.activitySendRedEnvelopeRule = null;
        target.activitySendRedEnvelopeTrip = null;
        target.activitySendRedEnvelopeSingleMoneyTv = null;
        target.activitySendRedEnvelopeSingleMoneyUnit = null;
    }
}
