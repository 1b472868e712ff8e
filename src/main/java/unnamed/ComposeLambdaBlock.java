/*
 * Packs many unrelated three-argument lambdas into one Function3, with kind choosing which body
 * invoke runs and captured holding that body's single captured object. Each case casts captured
 * and the three arguments to the types its body needs, so a mismatched kind and captured object
 * fails with a ClassCastException. The composable cases first ask the Composer whether to emit
 * their group and call skipToGroupEnd otherwise. They cache action lambdas through
 * rememberedValue, rebuilding one only when its captured instance changed or nothing was cached
 * yet. Other cases handle errors, text selection, drag tracking, layout measurement, lock release
 * and task completion.
 */
package unnamed;

import com.ralvalor.stems.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaBlock implements Function3 {
    /**
     * Values 0 to 12 have their own cases, and every other value falls through to the URL picker
     * body in default.
     */
    public final int kind;
    public final Object captured;

    public ComposeLambdaBlock(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Always uses kind 8 and captures only the lock; the waiter argument is not kept.
     */
    public ComposeLambdaBlock(OwnedLock lock, LockWaiter waiter) {
        this.kind = 8;
        this.captured = lock;
    }

    // Runs the lambda body selected by kind.
    @Override
    public final Object invoke(Object it, Object operation, Object source) {
        int resultKind = this.kind;
        // The empty modifier that every layout chain in the composable cases starts from.
        RenderOptions modifier = RenderOptions.EMPTY;
        PixelSize measuredSize = null;
        boolean showPauseAction = true;

        // Zero here is passed unchanged to DensityCallback in case 12.
        int flags = 0;
        // Sentinel that rememberedValue returns when nothing is cached, used to trigger first-time
        // creation.
        EmptyMarker delegate = EmptyMarker.EMPTY;
        Object customMessage = this.captured;

        switch (resultKind) {
            // Forwards the throwable to the error sink; the coroutine context is not used.
            case 0:
                ErrorSink errorSink = (ErrorSink) customMessage;
                Throwable th = (Throwable) it;
                CoroutineContext coroutineContext = (CoroutineContext) source;
                errorSink.onError(th);
                return Unit.INSTANCE;
            // Arguments are the start offset, the end offset and a flag. When the flag is false,
            // both offsets are first mapped through offsetMapper. The case returns true only when
            // a new value was pushed, and false when the helper is disabled, the range is
            // unchanged or the range falls outside the text.
            case 1:
                SelectionHost composeHelper = (SelectionHost) customMessage;
                int intValue = ((Integer) it).intValue();
                int intValue2 = ((Integer) operation).intValue();
                boolean boolValue = ((Boolean) source).booleanValue();
                if (!boolValue) {
                    intValue = composeHelper.offsetMapper.toTransformed(intValue);
                }
                if (!boolValue) {
                    intValue2 = composeHelper.offsetMapper.toTransformed(intValue2);
                }
                if (composeHelper.enabled) {
                    // Start and end offsets are packed into the high and low 32 bits.
                    long packedRange = composeHelper.value.selection;
                    int requireMask = RangeConstants.INITIAL;

                    boolean rangeMatch = intValue == ((int) (packedRange >> 32));
                    // Masking with 4294967295L keeps only the low 32 bits. For example, a packed
                    // value of (2 << 32) | 4 with start 2 and end 4 counts as unchanged, so
                    // nothing is pushed.
                    if (rangeMatch && intValue2 == ((int) (packedRange & 4294967295L))) {
                        showPauseAction = false;
                    } else if (Math.min(intValue, intValue2) < 0 || Math.max(intValue, intValue2) > composeHelper.value.text.text.length()) {
                        SelectionControl selectionControl = composeHelper.selectionControl;
                        selectionControl.setToolbarShown(false);
                        selectionControl.setHandleMode(HandleMode.None);
                        showPauseAction = false;
                    } else {
                        // Only an unmapped, non-collapsed range shows the selection. A collapsed
                        // range, or a call with the flag true, hides the toolbar and handles
                        // instead.
                        if (!boolValue && intValue != intValue2) {
                            composeHelper.selectionControl.showSelection(true);
                        } else {
                            SelectionControl selectionControl2 = composeHelper.selectionControl;
                            selectionControl2.setToolbarShown(false);
                            selectionControl2.setHandleMode(HandleMode.None);
                        }
                        // The pushed entry keeps the current text and replaces only the selection
                        // with the newly packed range.
                        composeHelper.state.onValueChange.accept(new TranscriptEntry(composeHelper.value.text, RangePacking.pack(intValue, intValue2), null));
                    }
                } else {
                    showPauseAction = false;
                }
                return showPauseAction;
            // Builds the settings column: a title, an upper section, a spacer, a lower section and
            // a trailing spacer.
            case 2:
                SettingsPanel settingsPanel = (SettingsPanel) customMessage;
                LayoutScope columnScope = (LayoutScope) it;
                Composer renderState = (Composer) operation;
                int intValue3 = ((Integer) source).intValue();
                // The changed-flags bits decide whether this group is emitted; when it is not,
                // skipToGroupEnd keeps the composer's position consistent.
                if (renderState.shouldRender(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Used as the horizontal padding and as the height of the middle spacer.
                    float f = 16;
                    String titleSettings = UiResources.string(R.string.player_settings__title, renderState);
                    long v = ((AppColors) renderState.current(Locals.colors)).textColor;
                    long resourceId = TextUnits.sp(16);
                    Texts.text(titleSettings, PaddingModifiers.padding(SizeModifiers.fillWidth(modifier, 1.0f), f), v, resourceId, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, renderState, 24624, 0, 261096);
                    // Each of the four SettingsAction lambdas (codes 1 to 4) is cached in its own
                    // remembered slot, and slot order must stay fixed between recompositions. A
                    // lambda is rebuilt only when settingsPanel is a different instance.
                    boolean actionToken = renderState.changedInstance(settingsPanel);
                    Object actionInstance = renderState.rememberedValue();
                    if (actionToken || actionInstance == delegate) {
                        actionInstance = new SettingsAction(settingsPanel, 1);
                        renderState.updateRememberedValue(actionInstance);
                    }
                    Function0 pauseAction = (Function0) actionInstance;
                    boolean statusSame = renderState.changedInstance(settingsPanel);
                    Object finishInstance = renderState.rememberedValue();
                    if (statusSame || finishInstance == delegate) {
                        finishInstance = new SettingsAction(settingsPanel, 2);
                        renderState.updateRememberedValue(finishInstance);
                    }
                    SettingsSections.upperSection(pauseAction, (Function0) finishInstance, PaddingModifiers.paddingEach(SizeModifiers.fillWidth(modifier, 1.0f), f, 0.0f, f, 0.0f, 10), renderState, 384);
                    PaddingModifiers.spacer(renderState, SizeModifiers.height(modifier, f));
                    boolean packedRange = renderState.changedInstance(settingsPanel);
                    Object lastPause = renderState.rememberedValue();
                    if (packedRange || lastPause == delegate) {
                        lastPause = new SettingsAction(settingsPanel, 3);
                        renderState.updateRememberedValue(lastPause);
                    }
                    Function0 pauseAction2 = (Function0) lastPause;
                    boolean quant = renderState.changedInstance(settingsPanel);
                    Object actualBytes = renderState.rememberedValue();
                    if (quant || actualBytes == delegate) {
                        actualBytes = new SettingsAction(settingsPanel, 4);
                        renderState.updateRememberedValue(actualBytes);
                    }
                    SettingsSections.lowerSection(pauseAction2, (Function0) actualBytes, PaddingModifiers.paddingEach(SizeModifiers.fillWidth(modifier, 1.0f), f, 0.0f, f, 0.0f, 10), renderState, 384);
                    PaddingModifiers.spacer(renderState, SizeModifiers.height(modifier, 32.0f));
                } else {
                    renderState.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Only the current sample's position is recorded, tagged as a move; the previous
            // sample and the gesture delta are not read.
            case 3:
                DragHandler dragHandler = (DragHandler) customMessage;
                PointerSample previousSample = (PointerSample) it;
                PointerSample currentSample = (PointerSample) operation;
                GestureDelta gestureDelta = (GestureDelta) source;
                long position = currentSample.position;
                dragHandler.tracker.addPosition(position, PointerPhase.MOVE);
                return Unit.INSTANCE;
            // Chooses the premium button label by trial eligibility and draws it in bold at 16 sp
            // with the theme text colour.
            case 4:
                TrialPopupModel popupModel = (TrialPopupModel) customMessage;
                LayoutScope rowScope = (LayoutScope) it;
                Composer renderState1 = (Composer) operation;
                int intValue4 = ((Integer) source).intValue();
                if (renderState1.shouldRender(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String contentHash = UiResources.string(((Boolean) popupModel.trialEligible().getValue()).booleanValue() ? R.string.free_stemified_track_reach_pop_up_view_premium_button_free_trial_eligible : R.string.free_stemified_track_reach_pop_up_view_premium_button_free_trial_not_eligible, renderState1);
                    long packedRange1 = TextUnits.sp(16);
                    TextWeight statusContext = TextWeight.STRONG;
                    long pauseFlow = ((AppColors) renderState1.current(Locals.colors)).textColor;
                    Texts.text(contentHash, SizeModifiers.fillWidth(modifier, 1.0f), pauseFlow, packedRange1, statusContext, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, renderState1, 1597488, 0, 261032);
                } else {
                    renderState1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Stores the incoming maximum size as the measured size, then measures and places the
            // child with the unchanged constraints.
            case 5:
                SizeReporter sizeReporter = (SizeReporter) customMessage;
                MeasureScopeRef measureScope = (MeasureScopeRef) it;
                MeasurableRef measurable = (MeasurableRef) operation;
                ConstraintsValue constraints = (ConstraintsValue) source;
                long callback = constraints.packed;
                // An unbounded axis keeps Integer.MIN_VALUE going into the isValidSize checks. The
                // size state is updated only when both values pass.
                int heightBound = Integer.MIN_VALUE;
                int widthBound;
                if (ConstraintsValue.hasBoundedWidth(callback)) {
                    widthBound = ConstraintsValue.maxWidth(callback);
                } else {
                    widthBound = Integer.MIN_VALUE;
                }
                if (ConstraintsValue.hasBoundedHeight(callback)) {
                    heightBound = ConstraintsValue.maxHeight(callback);
                }
                if (CommonUtils.isValidSize(widthBound) && CommonUtils.isValidSize(heightBound)) {
                    measuredSize = new PixelSize(widthBound, heightBound);
                }
                if (measuredSize != null) {
                    sizeReporter.sizeState.setSize(measuredSize);
                }
                PlacedItem placed = measurable.measure(constraints.packed);
                return MeasureScopeRef.layout(measureScope, placed.width, placed.height, new PlacementLambda(placed, 3));
            // Draws one option row from the entry's string value and the model's selection state.
            case 6:
                OptionsModel optionsModel = (OptionsModel) customMessage;
                EntryScope entryScope = (EntryScope) it;
                Composer renderState2 = (Composer) operation;
                int intValue5 = ((Integer) source).intValue();
                // When the caller passed no change bits for the scope (mask 6 clear), the case
                // computes them itself: 4 if the scope changed, 2 if not. The render check then
                // tests the wider mask 19.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= renderState2.changed(entryScope) ? 4 : 2;
                }
                if (renderState2.shouldRender(intValue5 & 1, (intValue5 & 19) != 18)) {
                    String statusName2 = (String) entryScope.entry.value;
                    boolean pendingJson2 = ((Boolean) optionsModel.selectionState().getValue()).booleanValue();
                    boolean hasCallback3 = renderState2.changedInstance(optionsModel);
                    Object callbackId = renderState2.rememberedValue();
                    if (hasCallback3 || callbackId == delegate) {
                        callbackId = new OptionsAction(optionsModel, 2);
                        renderState2.updateRememberedValue(callbackId);
                    }
                    OptionRows.optionRow(statusName2, pendingJson2, (Function0) callbackId, renderState2, 0);
                } else {
                    renderState2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Builds a speed label such as "1.5x" from the multiplier's factor.
            case 7:
                SpeedMultiplier speed = (SpeedMultiplier) customMessage;
                LayoutScope rowScope2 = (LayoutScope) it;
                Composer renderState3 = (Composer) operation;
                int intValue6 = ((Integer) source).intValue();
                if (renderState3.shouldRender(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Constants that the switch map sends to 1 show the full float. Every other
                    // constant is truncated to an int, so a factor of 2.0 shows "2x" and a factor
                    // of 1.5 would show "1x".
                    int hasDownloaded3 = SpeedMultiplierSwitchMap.$SwitchMap$unnamed$SpeedMultiplier[speed.ordinal()];
                    float count = speed.factor;
                    String speedLabel;
                    switch (hasDownloaded3) {
                        case 1:
                            speedLabel = count + "x";
                            break;
                        default:
                            speedLabel = ((int) count) + "x";
                            break;
                    }
                    long x = TextUnits.sp(13);
                    Texts.text(speedLabel, null, 0L, x, null, 0L, null, 0L, 0, false, 0, 0, null, renderState3, 24576, 0, 262126);
                } else {
                    renderState3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Clears the lock's owner before releasing it with a null owner, so the release does
            // not see a stale owner; the throwable and context are not read.
            case 8:
                OwnedLock ownedLock = (OwnedLock) customMessage;
                Throwable failureJson = (Throwable) it;
                Unit originalRequest = (Unit) operation;
                CoroutineContext action = (CoroutineContext) source;
                OwnedLock.OWNER.set(ownedLock, null);
                ownedLock.release(null);
                return Unit.INSTANCE;
            // Same label logic as case 4, but with the banner's strings and no fill-width
            // modifier.
            case 9:
                PremiumBannerModel bannerModel = (PremiumBannerModel) customMessage;
                LayoutScope receiver = (LayoutScope) it;
                Composer state = (Composer) operation;
                int modifierInt = ((Integer) source).intValue();
                if (state.shouldRender(modifierInt & 1, (modifierInt & 17) != 16)) {
                    String currentMask = UiResources.string(((Boolean) bannerModel.trialEligible().getValue()).booleanValue() ? R.string.premium_offer_banner_view_premium_button_free_trial_eligible : R.string.premium_offer_banner_view_premium_button_free_trial_not_eligible, state);
                    long isMatched2 = TextUnits.sp(16);
                    TextWeight bitsShift2 = TextWeight.STRONG;
                    long unmatchedRules = ((AppColors) state.current(Locals.colors)).textColor;
                    Texts.text(currentMask, null, unmatchedRules, isMatched2, bitsShift2, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, state, 1597440, 0, 261034);
                } else {
                    state.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Finishes the pending task whatever throwable is passed in.
            case 10:
                CompletableTask pendingTask = (CompletableTask) customMessage;
                Throwable failureJson1 = (Throwable) it;
                Unit originalRequest1 = (Unit) operation;
                CoroutineContext action1 = (CoroutineContext) source;
                pendingTask.finish();
                return Unit.INSTANCE;
            // Measures the child with a width taken from a provider that is read on every measure
            // pass.
            case 11:
                Function0 minWidthProvider = (Function0) customMessage;
                MeasureScopeRef measureScope1 = (MeasureScopeRef) it;
                MeasurableRef measurable1 = (MeasurableRef) operation;
                ConstraintsValue constraints1 = (ConstraintsValue) source;
                float minWidthDp = ((DpValue) minWidthProvider.invoke()).value;
                long packedConstraints = constraints1.packed;
                // An unspecified (NaN) width falls back to zero.
                int minWidthPx = ConstraintsValue.constrainWidth(!DpValue.equalsValue(minWidthDp, Float.NaN) ? measureScope1.toPixels(minWidthDp) : 0, packedConstraints);
                PlacedItem placed1 = measurable1.measure(ConstraintsValue.copy(constraints1.packed, 0, 0, minWidthPx, 0, 11));
                return MeasureScopeRef.layout(measureScope1, placed1.width, placed1.height, new PlacementLambda(placed1, 11));
            // Returns a modifier rather than Unit, built inside its own keyed group; startGroup
            // and endGroup must stay paired.
            case 12:
                SelectionControl selectionOwner = (SelectionControl) customMessage;
                RenderOptions baseChain = (RenderOptions) it;
                Composer renderState4 = (Composer) operation;
                renderState4.startGroup(1980580247);
                ScreenDensity layoutContext = (ScreenDensity) renderState4.current(Locals.density);
                Object obj1 = renderState4.rememberedValue();
                // The mutable offset state starts at 0 and is created once, then reused on every
                // later call in this group.
                if (obj1 == delegate) {
                    Object activeJobIds = StateFlowFactory.mutableStateOf(new PackedOffset(0L));
                    renderState4.updateRememberedValue(activeJobIds);
                    obj1 = activeJobIds;
                }
                ObservableState foundDown = (ObservableState) obj1;
                boolean hasFooter = renderState4.changedInstance(selectionOwner);
                Object activeIds = renderState4.rememberedValue();
                if (hasFooter || activeIds == delegate) {
                    // The selection callback is rebuilt when selectionOwner changes, and the
                    // density callback when density changes. Both share the same offset state.
                    activeIds = new SelectionCallback(19, selectionOwner, foundDown);
                    renderState4.updateRememberedValue(activeIds);
                }
                Function0 function0Object3 = (Function0) activeIds;
                boolean isCleaned = renderState4.changed(layoutContext);
                Object completedJobIds = renderState4.rememberedValue();
                if (isCleaned || completedJobIds == delegate) {
                    completedJobIds = new DensityCallback(layoutContext, foundDown, flags);
                    renderState4.updateRememberedValue(completedJobIds);
                }
                Function1 populateResponse = (Function1) completedJobIds;
                PropertyKey propertyKey = PropertyKeys.DEFAULT;
                // The two callbacks are wrapped in ComposeContent and appended to the incoming
                // modifier chain.
                RenderOptions modifier1 = baseChain.then(new ComposeContent(function0Object3, populateResponse));
                renderState4.endGroup(false);
                return modifier1;
            default:
                UrlPickerModel urlPicker = (UrlPickerModel) customMessage;
                LayoutScope receiver1 = (LayoutScope) it;
                Composer state2 = (Composer) operation;
                int modifierInt2 = ((Integer) source).intValue();
                // A null download progress shows the continue label; a value shows the downloading
                // label formatted with that number.
                if (state2.shouldRender(modifierInt2 & 1, (modifierInt2 & 17) != 16)) {
                    Integer count1 = (Integer) urlPicker.downloadProgress().getValue();
                    String pauseText;
                    if (count1 == null) {
                        // Each branch opens its own keyed group, so the composer can tell the two
                        // label variants apart.
                        state2.startGroup(1143242073);
                        pauseText = UiResources.string(R.string.common__continue, state2);
                        state2.endGroup(false);
                    } else {
                        state2.startGroup(1143342451);
                        pauseText = UiResources.string(R.string.home__url_picker__downloading, new Object[]{count1}, state2);
                        state2.endGroup(false);
                    }
                    long itemCount = TextUnits.sp(16);
                    TextWeight linkList = TextWeight.STRONG;
                    Texts.text(pauseText, null, 0L, itemCount, linkList, 0L, null, 0L, 0, false, 0, 0, null, state2, 1597440, 0, 262062);
                } else {
                    state2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
