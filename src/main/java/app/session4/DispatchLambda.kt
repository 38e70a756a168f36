/*
 * Routes each call to one of many two-argument bodies, chosen by the fixed index n. Indices 0–9
 * expect a GaugePalette and 10–22 a ChargingSessionViewModel. Most of these write the second
 * argument into a Parcel got from the receiver's proxy and pass it with a fixed integer code to O;
 * 5 and 22 store a listener instead, and 18 sets a tag. Indices 23–28, and every other value,
 * expect a Koin Scope with ParameterValues. They pass each constructor argument's class, with an
 * optional qualifier, to the scope's a method and return the new object. Callers must pair n with
 * matching argument types, because each body starts with casts that throw on a mismatch.
 */
package app.session4

import android.os.Parcel
import android.os.RemoteException
import apis.ApiQualifiers
import app.coroutine5.IllegalStateError
import app.data.remote.ApiRequester
import app.di27.TestDriveDefaults
import app.params.ParameterValues
import binder.AreaProxy
import binder.LineProxy
import binder.ParcelWriter
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff_manuals.v2.ManualsApi
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import cz.prinenix.api.vas.EnrollmentApi
import cz.prinenix.api.vas.SessionApi
import app.loader.Loader
import names.NameQualifiers
import shapes.LineStyle

/**
 * Shared two-argument body; [n] selects which property update or dependency factory runs.
 */
class DispatchLambda(@JvmField val n: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for indices 0 to 22 and the newly built object for the rest. RemoteException,
     * caught around the proxy calls, is the only exception handled, so cast failures reach the
     * caller unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // n never changes after construction, so an instance takes the same branch on every call.
        when (n) {
            0 -> {
                // Casting first means a wrong receiver fails before any parcel is taken from a
                // proxy.
                val x: GaugePalette = p1 as GaugePalette;
                // A boxed Int in p2 is unboxed here; null or any other boxed type throws at this
                // cast.
                val y: Int = p2 as Int;
                try {
                    // The proxy must be an AreaProxy. Any other type throws ClassCastException,
                    // which the catch below does not handle because it only takes RemoteException.
                    val d2 = x.area.proxy as AreaProxy
                    // The parcel comes from K on the same proxy whose O receives it, so the write
                    // and the send stay on one object.
                    val t6: Parcel = d2.K()
                    t6.writeInt(y)
                    // Each case passes O its own fixed code with the parcel, and no two cases for
                    // the same proxy type share a code. For example, an Int goes with 23 here,
                    // while a typed list goes with 25 in case 1.
                    d2.O(t6, 23)
                } catch (e: RemoteException) {
                    // The checked RemoteException is rethrown wrapped in IllegalStateError, so a
                    // caller sees one unchecked error type for any failed proxy call.
                    throw IllegalStateError(e)
                }
                // Nothing from the proxy call is passed back; callers only get Unit.
                return Unit
            }
            1 -> {
                val x: GaugePalette = p1 as GaugePalette;
                // p2 must be a List; writeTypedList then expects its elements to be Parcelable.
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeTypedList(y)
                    // Same typed-list payload and code 25 as case 16, but sent through an
                    // AreaProxy rather than a LineProxy.
                    d2.O(t6, 25)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            2 -> {
                val x: GaugePalette = p1 as GaugePalette;
                // p2 must already be a boxed Float; an Int or Double throws here rather than being
                // converted.
                val y: Float = p2 as Float;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeFloat(y)
                    // Code 7 carries the float here, while case 4 sends the same kind of float
                    // payload with code 13, so the two differ only in the code.
                    d2.O(t6, 7)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            3 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    // The Boolean is encoded as an int, with true becoming 1 and false becoming 0,
                    // so whatever reads this parcel must read an int.
                    t6.writeInt(if (y) 1 else 0)
                    // Cases 3, 7 and 8 all send a Boolean this way and differ only in their codes:
                    // 15, 21 and 17.
                    d2.O(t6, 15)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            4 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: Float = p2 as Float;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeFloat(y)
                    d2.O(t6, 13)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            5 -> {
                val x: GaugePalette = p1 as GaugePalette;
                // The star projection only checks that p2 is some Function1, so a function with
                // any parameter and result types is accepted.
                val y: Function1<*, *> = p2 as Function1<*, *>;
                // The listener is assigned without touching the proxy, so, unlike its neighbours,
                // this branch has no try block.
                x.listener = y
                return Unit
            }
            6 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeTypedList(y)
                    // Same typed-list payload as case 1, but with code 3.
                    d2.O(t6, 3)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            7 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(if (y) 1 else 0)
                    d2.O(t6, 21)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            8 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(if (y) 1 else 0)
                    d2.O(t6, 17)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            9 -> {
                val x: GaugePalette = p1 as GaugePalette;
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.area.proxy as AreaProxy
                    val t6: Parcel = d2.K()
                    // Unlike the writeTypedList used in cases 1 and 6, writeList writes each
                    // element through writeValue with a type tag. Elements therefore need not be
                    // Parcelable, only of a type Parcel can write.
                    t6.writeList(y)
                    d2.O(t6, 5)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            10 -> {
                // From here to case 22 the receiver is a ChargingSessionViewModel, and the proxy
                // is read from its line rather than from an area.
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeTypedList(y)
                    // Code 3 with a typed list matches case 6 on the palette; case 11 sends
                    // another typed list with code 29.
                    d2.O(t6, 3)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            11 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeTypedList(y)
                    d2.O(t6, 29)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            12 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(if (y) 1 else 0)
                    // The Boolean cases for the line, 12, 14 and 19, use codes 17, 13 and 11.
                    d2.O(t6, 17)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            13 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                // A LineStyle payload is not written by a Parcel method; it is handed to
                // ParcelWriter.writeParcelable together with the parcel.
                val y: LineStyle = p2 as LineStyle;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    ParcelWriter.writeParcelable(t6, y)
                    d2.O(t6, 21)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            14 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(if (y) 1 else 0)
                    d2.O(t6, 13)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            15 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Int = p2 as Int;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(y)
                    // Same Int payload and code 23 as case 0, but sent through a LineProxy instead
                    // of an AreaProxy.
                    d2.O(t6, 23)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            16 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: List<*> = p2 as List<*>;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeTypedList(y)
                    // Code 25 with a typed list, as in case 1 on the palette.
                    d2.O(t6, 25)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            17 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: LineStyle = p2 as LineStyle;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    // Cases 13 and 17 are the only ones with a LineStyle payload, sent with codes
                    // 21 and 19 respectively.
                    ParcelWriter.writeParcelable(t6, y)
                    d2.O(t6, 19)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            18 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                // p2 is taken as it is, so null or a value of any type is passed to setTag
                // unchanged.
                val y: Any? = p2;
                x.line.setTag(y)
                return Unit
            }
            19 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Boolean = p2 as Boolean;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeInt(if (y) 1 else 0)
                    d2.O(t6, 11)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            20 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Float = p2 as Float;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeFloat(y)
                    // Cases 20 and 21 both send a Float, with codes 5 and 9.
                    d2.O(t6, 5)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            21 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Float = p2 as Float;
                try {
                    val d2 = x.line.proxy as LineProxy
                    val t6: Parcel = d2.K()
                    t6.writeFloat(y)
                    d2.O(t6, 9)
                } catch (e: RemoteException) {
                    throw IllegalStateError(e)
                }
                return Unit
            }
            22 -> {
                val x: ChargingSessionViewModel = p1 as ChargingSessionViewModel;
                val y: Function1<*, *> = p2 as Function1<*, *>;
                // Same listener assignment as case 5, on the view model instead of the palette.
                x.listener = y
                return Unit
            }
            23 -> {
                // From here on p1 must be a Koin Scope and p2 ParameterValues, and each is checked
                // by a cast.
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope;
                val y: ParameterValues = p2 as ParameterValues;
                val reflection = kotlin.jvm.internal.G_2.a
                // Arguments are requested in constructor order. Each a call gets two nulls plus
                // the wanted class, and its result is cast to that class, so a binding of another
                // type throws ClassCastException while the object is being built.
                return app.vehicle.enrollment.EnrollmentServices(
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        ApiRequester::class.java)) as ApiRequester,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        SessionApi::class.java)) as SessionApi,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        EnrollmentApi::class.java)) as EnrollmentApi)
            }
            24 -> {
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope
                val y: ParameterValues = p2 as ParameterValues;
                val reflection = kotlin.jvm.internal.G_2.a
                // Every argument is requested with no qualifier and cast to its own parameter
                // type. The sequence must therefore follow ParkingPaymentViewModel's parameter
                // order.
                return parking.ParkingPaymentViewModel(
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking2.StartableStore::class.java)) as app.parking2.StartableStore,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.account2.ProviderAction::class.java)) as app.account2.ProviderAction,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.action3.ListenerInvoker::class.java)) as app.action3.ListenerInvoker,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.net.request.UrlRequestInvoker::class.java)) as app.net.request.UrlRequestInvoker,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.StartParkingUseCase::class.java)) as app.parking.data.StartParkingUseCase,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.events.EventHandler::class.java)) as app.events.EventHandler,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.resources3.StringResource::class.java)) as app.resources3.StringResource,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.CollectCardStatus::class.java)) as app.parking.data.CollectCardStatus,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.UpdateParkingUseCase::class.java)) as app.parking.data.UpdateParkingUseCase,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking2.ModelGetter::class.java)) as app.parking2.ModelGetter,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking2.ParkingStateProvider::class.java)) as app.parking2.ParkingStateProvider,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.SetMapsMode::class.java)) as app.parking.data.SetMapsMode,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.OpenMeldeNorConsent::class.java)) as app.parking.data.OpenMeldeNorConsent,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.OpenLicensePlate::class.java)) as app.parking.data.OpenLicensePlate,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.OpenCardEnrollment::class.java)) as app.parking.data.OpenCardEnrollment,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.NavigateUp::class.java)) as app.parking.data.NavigateUp,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.EnableReadyFlag::class.java)) as app.parking.data.EnableReadyFlag,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.StateReader::class.java)) as app.parking.data.StateReader,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking2.FlagResetter::class.java)) as app.parking2.FlagResetter,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.action5.ActionExecutor::class.java)) as app.action5.ActionExecutor,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking.data.NewCardRedirect::class.java)) as app.parking.data.NewCardRedirect,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.parking2.StoreRunner::class.java)) as app.parking2.StoreRunner)
            }
            25 -> {
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope;
                val y: ParameterValues = p2 as ParameterValues;
                val reflection = kotlin.jvm.internal.G_2.a
                // Both Loader arguments name the same class and differ only in the qualifier built
                // from ParkingApi or UserApi. Without those qualifiers, the two requests would be
                // identical.
                return app.wiring.Dependencies(
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        ApiRequester::class.java)) as ApiRequester,
                    x.a(null, ApiQualifiers.forApi(reflection, ParkingApi::class.java, "null"),
                        reflection.getOrCreateKotlinClass(Loader::class.java)) as Loader,
                    x.a(null, ApiQualifiers.forApi(reflection, UserApi::class.java, "null"),
                        reflection.getOrCreateKotlinClass(Loader::class.java)) as Loader)
            }
            26 -> {
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope
                val y: ParameterValues = p2 as ParameterValues;
                // The key of TestDriveDefaults.provider becomes a name qualifier for both player
                // requests, so the media source and its setter are asked for under the same name.
                val t12 = TestDriveDefaults.provider;
                val reflection = kotlin.jvm.internal.G_2.a
                // Only the two player arguments carry a qualifier; the other eight are requested
                // by class alone.
                return app.contact.ScreenViewModel(
                    x.a(null, NameQualifiers.fromName(t12.key()), reflection.getOrCreateKotlinClass(
                        player.PlayerMediaSource::class.java)) as player.PlayerMediaSource,
                    x.a(null, NameQualifiers.fromName(t12.key()), reflection.getOrCreateKotlinClass(
                        player.PlayerMediaSourceSetter::class.java)) as player.PlayerMediaSourceSetter,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.action3.ListenerInvoker::class.java)) as app.action3.ListenerInvoker,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        testdrive.OpenTestDriveModelSelection::class.java)) as testdrive.OpenTestDriveModelSelection,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.booking3.LocaleUpdater::class.java)) as app.booking3.LocaleUpdater,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.booking3.ValidityCollector::class.java)) as app.booking3.ValidityCollector,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.booking3.ValidationCollector::class.java)) as app.booking3.ValidationCollector,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.resources3.StringResource::class.java)) as app.resources3.StringResource,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.booking3.BookingNavigator::class.java)) as app.booking3.BookingNavigator,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.locale.LanguageSwitcher::class.java)) as app.locale.LanguageSwitcher)
            }
            27 -> {
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope;
                val y: ParameterValues = p2 as ParameterValues;
                // Uses the same named qualifier as case 26, so this view model's player objects
                // are requested under the same name as ScreenViewModel's.
                val t0 = TestDriveDefaults.provider;
                val reflection = kotlin.jvm.internal.G_2.a
                return app.contact.VideoPlayerViewModel(
                    x.a(null, NameQualifiers.fromName(t0.key()), reflection.getOrCreateKotlinClass(
                        player.PlayerMediaSource::class.java)) as player.PlayerMediaSource,
                    x.a(null, NameQualifiers.fromName(t0.key()), reflection.getOrCreateKotlinClass(
                        player.PlayerMediaSourceSetter::class.java)) as player.PlayerMediaSourceSetter,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        testdrive.OpenTestDriveIntro::class.java)) as testdrive.OpenTestDriveIntro,
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        app.locale.LanguageSwitcher::class.java)) as app.locale.LanguageSwitcher)
            }
            28 -> {
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope;
                val y: ParameterValues = p2 as ParameterValues;
                val reflection = kotlin.jvm.internal.G_2.a
                // The Loader is qualified by TestDriveApi, while the ApiRequester is requested
                // without a qualifier.
                return app.services2.TripDataSource(
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        ApiRequester::class.java)) as ApiRequester,
                    x.a(null, ApiQualifiers.forApi(reflection, TestDriveApi::class.java, "null"),
                        reflection.getOrCreateKotlinClass(Loader::class.java)) as Loader)
            }
            else -> {
                // Any n outside 0 to 28 lands here, so a negative or larger index builds a
                // ConfigBundle rather than failing.
                val x: org.koin.core.scope.Scope = p1 as org.koin.core.scope.Scope;
                val y: ParameterValues = p2 as ParameterValues;
                val reflection = kotlin.jvm.internal.G_2.a
                // The Loader is qualified with ManualsApi, following the same pattern as cases 25
                // and 28.
                return app.bundle.ConfigBundle(
                    x.a(null, null, reflection.getOrCreateKotlinClass(
                        ApiRequester::class.java)) as ApiRequester,
                    x.a(null, ApiQualifiers.forApi(reflection, ManualsApi::class.java, "null"),
                        reflection.getOrCreateKotlinClass(Loader::class.java)) as Loader)
            }
        }
    }
}
