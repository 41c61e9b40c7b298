/*
 * Connects the view fields of a BodyCompositionFragment to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each view by resource id under the given root,
 * checks its type, and stores it straight into the fragment's package-visible fields. unbind sets
 * the same fields back to null and forgets the fragment. The only shared state is the target
 * reference, which is non-null from construction until the first unbind, so construction must come
 * first and unbind may run only once.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * An owner that keeps this object can release every view reference held by the fragment through
 * the Unbinder interface.
 */
public class BodyCompositionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private BodyCompositionFragment target;

  /**
   * Must run on the main thread, as the annotation marks, since it reads views of the layout.
   */
  @UiThread
  public BodyCompositionFragment_ViewBinding(BodyCompositionFragment target, View source) {
    // The target is stored before any lookup, so it is already set if a lookup below throws.
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. When
    // the id is missing or the view has another type, it throws IllegalStateException, and the
    // quoted text names the field in that message. Lookups run in this order and stop at the first
    // failure: if the layout lacked tv_waist_e3, tvLeft through tvHeightE3 would already be set
    // and the remaining fields would stay unset.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
    target.tvBodyBottom = Utils.findRequiredViewAsType(source, R.id.tv_body_bottom, "field 'tvBodyBottom'", TextView.class);
    // Container fields such as this one are typed LinearLayout, so the view under this id must be
    // a LinearLayout or a subclass of it, not just any ViewGroup.
    target.llBodyCompositionT8 = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_t8, "field 'llBodyCompositionT8'", LinearLayout.class);
    target.tvBodyFatValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_value_e3, "field 'tvBodyFatValueE3'", TextView.class);
    target.tvBodyFatReferenceValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_reference_value_e3, "field 'tvBodyFatReferenceValueE3'", TextView.class);
    target.tvMetabolismValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_value_e3, "field 'tvMetabolismValueE3'", TextView.class);
    target.tvMetabolismReferenceValueE3 = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_reference_value_e3, "field 'tvMetabolismReferenceValueE3'", TextView.class);
    target.tvBodyQualityE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_quality_e3, "field 'tvBodyQualityE3'", TextView.class);
    target.tvBodyShapeE3 = Utils.findRequiredViewAsType(source, R.id.tv_body_shape_e3, "field 'tvBodyShapeE3'", TextView.class);
    target.llBodyCompositionE3 = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_e3, "field 'llBodyCompositionE3'", LinearLayout.class);
    target.llObesityAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_obesity_analysis, "field 'llObesityAnalysis'", LinearLayout.class);
    target.tvBodyFatPercentage = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_percentage, "field 'tvBodyFatPercentage'", TextView.class);
    target.tvBodyFatMass = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_mass, "field 'tvBodyFatMass'", TextView.class);
    target.tvMuscleMass = Utils.findRequiredViewAsType(source, R.id.tv_muscle_mass, "field 'tvMuscleMass'", TextView.class);
    target.tvBodyWaterRate = Utils.findRequiredViewAsType(source, R.id.tv_body_water_rate, "field 'tvBodyWaterRate'", TextView.class);
    target.tvInternalFatGrade = Utils.findRequiredViewAsType(source, R.id.tv_internal_fat_grade, "field 'tvInternalFatGrade'", TextView.class);
    target.tvPerfectWeight = Utils.findRequiredViewAsType(source, R.id.tv_perfect_weight, "field 'tvPerfectWeight'", TextView.class);
    target.tvAdjustWeight = Utils.findRequiredViewAsType(source, R.id.tv_adjust_weight, "field 'tvAdjustWeight'", TextView.class);
    target.tvAdjustFat = Utils.findRequiredViewAsType(source, R.id.tv_adjust_fat, "field 'tvAdjustFat'", TextView.class);
    target.tvAdjustMuscle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_muscle, "field 'tvAdjustMuscle'", TextView.class);
    target.tvShapeAssess = Utils.findRequiredViewAsType(source, R.id.tv_shape_assess, "field 'tvShapeAssess'", TextView.class);
    target.llBodyEvaluationT8 = Utils.findRequiredViewAsType(source, R.id.ll_body_evaluation_t8, "field 'llBodyEvaluationT8'", LinearLayout.class);
    target.tvWeightE3 = Utils.findRequiredViewAsType(source, R.id.tv_weight_e3, "field 'tvWeightE3'", TextView.class);
    target.tvHeightE3 = Utils.findRequiredViewAsType(source, R.id.tv_height_e3, "field 'tvHeightE3'", TextView.class);
    target.tvWaistE3 = Utils.findRequiredViewAsType(source, R.id.tv_waist_e3, "field 'tvWaistE3'", TextView.class);
    target.tvHiplineE3 = Utils.findRequiredViewAsType(source, R.id.tv_hipline_e3, "field 'tvHiplineE3'", TextView.class);
    target.tvShapeAssessE3 = Utils.findRequiredViewAsType(source, R.id.tv_shape_assess_e3, "field 'tvShapeAssessE3'", TextView.class);
    target.llBodyEvaluationE3 = Utils.findRequiredViewAsType(source, R.id.ll_body_evaluation_e3, "field 'llBodyEvaluationE3'", LinearLayout.class);
    target.tvMeasureTemperature = Utils.findRequiredViewAsType(source, R.id.tv_measure_temperature, "field 'tvMeasureTemperature'", TextView.class);
    target.tvReferenceValueOfBodyTemperature = Utils.findRequiredViewAsType(source, R.id.tv_reference_value_of_body_temperature, "field 'tvReferenceValueOfBodyTemperature'", TextView.class);
    target.tvTemperatureAssess = Utils.findRequiredViewAsType(source, R.id.tv_temperature_assess, "field 'tvTemperatureAssess'", TextView.class);
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    target.llStandardRangeOfBodyFatRate = Utils.findRequiredViewAsType(source, R.id.ll_standard_range_of_body_fat_rate, "field 'llStandardRangeOfBodyFatRate'", LinearLayout.class);
    target.tvExceptFatContent = Utils.findRequiredViewAsType(source, R.id.tv_except_fat_content, "field 'tvExceptFatContent'", TextView.class);
    target.tvMuscleContent = Utils.findRequiredViewAsType(source, R.id.tv_muscle_content, "field 'tvMuscleContent'", TextView.class);
    target.tvBodyBodyWaterContent = Utils.findRequiredViewAsType(source, R.id.tv_body_body_water_content, "field 'tvBodyBodyWaterContent'", TextView.class);
    target.tvIntracellularFluidContent = Utils.findRequiredViewAsType(source, R.id.tv_intracellular_fluid_content, "field 'tvIntracellularFluidContent'", TextView.class);
    target.tvExtracellularFluidContent = Utils.findRequiredViewAsType(source, R.id.tv_extracellular_fluid_content, "field 'tvExtracellularFluidContent'", TextView.class);
    target.tvProteinContent = Utils.findRequiredViewAsType(source, R.id.tv_protein_content, "field 'tvProteinContent'", TextView.class);
    target.tvBonesContent = Utils.findRequiredViewAsType(source, R.id.tv_bones_content, "field 'tvBonesContent'", TextView.class);
    target.tvFatContent = Utils.findRequiredViewAsType(source, R.id.tv_fat_content, "field 'tvFatContent'", TextView.class);
    target.tvMetabolismValue = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_value, "field 'tvMetabolismValue'", TextView.class);
    target.tvMetabolismReferenceValue = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_reference_value, "field 'tvMetabolismReferenceValue'", TextView.class);
    target.llBodyCompositionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_body_composition_analysis, "field 'llBodyCompositionAnalysis'", LinearLayout.class);
    // The only WebView among the bound fields; a layout that puts another view type under
    // web_annual_fat_rate fails here.
    target.webAnnualFatRate = Utils.findRequiredViewAsType(source, R.id.web_annual_fat_rate, "field 'webAnnualFatRate'", WebView.class);
    target.llAnnualBodyFatPercentage = Utils.findRequiredViewAsType(source, R.id.ll_annual_body_fat_percentage, "field 'llAnnualBodyFatPercentage'", LinearLayout.class);
    target.tvHealthAdvice = Utils.findRequiredViewAsType(source, R.id.tv_health_advice, "field 'tvHealthAdvice'", TextView.class);
    target.llHealthAdvice = Utils.findRequiredViewAsType(source, R.id.ll_health_advice, "field 'llHealthAdvice'", LinearLayout.class);
    // Last lookup; once it returns, every field listed in unbind holds a view from source.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Annotated CallSuper, so an override must call this method to have the fields cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    BodyCompositionFragment target = this.target;
    // A second call, after this.target has been cleared, fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets back to null the same fields the constructor assigned, in the same order, so the
    // fragment keeps no reference to views of the old layout. A field added to the constructor
    // needs a matching line here, or it keeps pointing at its old view.
    target.tvLeft = null;
    target.tvLeftBottom = null;
    target.tvRight = null;
    target.tvRightBottom = null;
    target.tvBodyBottom = null;
    target.llBodyCompositionT8 = null;
    target.tvBodyFatValueE3 = null;
    target.tvBodyFatReferenceValueE3 = null;
    target.tvMetabolismValueE3 = null;
    target.tvMetabolismReferenceValueE3 = null;
    target.tvBodyQualityE3 = null;
    target.tvBodyShapeE3 = null;
    target.llBodyCompositionE3 = null;
    target.llObesityAnalysis = null;
    target.tvBodyFatPercentage = null;
    target.tvBodyFatMass = null;
    target.tvMuscleMass = null;
    target.tvBodyWaterRate = null;
    target.tvInternalFatGrade = null;
    target.tvPerfectWeight = null;
    target.tvAdjustWeight = null;
    target.tvAdjustFat = null;
    target.tvAdjustMuscle = null;
    target.tvShapeAssess = null;
    target.llBodyEvaluationT8 = null;
    target.tvWeightE3 = null;
    target.tvHeightE3 = null;
    target.tvWaistE3 = null;
    target.tvHiplineE3 = null;
    target.tvShapeAssessE3 = null;
    target.llBodyEvaluationE3 = null;
    target.tvMeasureTemperature = null;
    target.tvReferenceValueOfBodyTemperature = null;
    target.tvTemperatureAssess = null;
    target.llTemperature = null;
    target.llStandardRangeOfBodyFatRate = null;
    target.tvExceptFatContent = null;
    target.tvMuscleContent = null;
    target.tvBodyBodyWaterContent = null;
    target.tvIntracellularFluidContent = null;
    target.tvExtracellularFluidContent = null;
    target.tvProteinContent = null;
    target.tvBonesContent = null;
    target.tvFatContent = null;
    target.tvMetabolismValue = null;
    target.tvMetabolismReferenceValue = null;
    target.llBodyCompositionAnalysis = null;
    target.webAnnualFatRate = null;
    target.llAnnualBodyFatPercentage = null;
    target.tvHealthAdvice = null;
    target.llHealthAdvice = null;
    target.ll = null;
  }
}
