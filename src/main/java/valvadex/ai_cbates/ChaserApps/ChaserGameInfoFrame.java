/*
 * Routes calls on the screen's ModuleMethods to Java methods by selector number. For an N-argument
 * call, matchN checks argument types and stores the procedure, arguments and pc in the
 * CallContext, returning 0 to accept. applyN switches on the same selector and calls into
 * ChaserGameInfo, either a static property thunk or an instance method on screen. Selectors not
 * listed fall through to ModuleBody; void methods answer Values.empty, and Java booleans come back
 * as Boolean objects.
 */
package valvadex.ai_cbates.ChaserApps;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class ChaserGameInfoFrame extends ModuleBody
{
    /**
     * Set by the ChaserGameInfo constructor right after the frame is created; every
     * instance-method case goes through it.
     */
    ChaserGameInfo screen;
    @Override
    public int match0(ModuleMethod proc, CallContext ctx)
    {
        // Selectors 18 to 33 are the zero-argument thunks and handlers; each is accepted with pc 0
        // and no type check.
        switch (proc.selector)
        {
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            default:
                return super.match0(proc,ctx);
        }
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable
    {
        switch (proc.selector)
        {
            // Each case calls the method whose ModuleMethod the constructor built with this
            // selector; for example, 20 runs screenInit and 27 the tryOneBtn Click handler.
            case 18:
                return ChaserGameInfo.returnNull();
            case 19:
                // $define is void, so Values.empty is returned.
                screen.$define();
                return Values.empty;
            case 20:
                return ChaserGameInfo.screenInit();
            case 21:
                return ChaserGameInfo.image1InitRepl();
            case 22:
                return ChaserGameInfo.image1Init();
            case 23:
                return ChaserGameInfo.horizontalArrangementInitRepl();
            case 24:
                return ChaserGameInfo.horizontalArrangementInit();
            case 25:
                return ChaserGameInfo.tryOneBtnInitRepl();
            case 26:
                return ChaserGameInfo.tryOneBtnInit();
            case 27:
                return screen.tryOneBtn$Click();
            case 28:
                return ChaserGameInfo.makeOneBtnInitRepl();
            case 29:
                return ChaserGameInfo.makeOneBtnInit();
            case 30:
                return screen.makeOneBtn$Click();
            case 31:
                return ChaserGameInfo.gameListBtnInitRepl();
            case 32:
                return ChaserGameInfo.gameListBtnInit();
            case 33:
                return screen.gameListBtn$Click();
            default:
                return super.apply0(proc);
        }
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
    {
        switch (proc.selector)
        {
            // get-simple-name and android-log-form accept any object.
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                // onCreate takes only a Bundle; any other argument gets a nonzero code, and ctx is
                // left unset.
                if (!(arg1 instanceof Bundle))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selector 5 also appears in match2: lookup-in-form-environment accepts one or two
            // arguments, and the one-argument form defaults to Boolean.FALSE.
            case 5:
                if (!(arg1 instanceof Symbol))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selectors 12, 13 and 14 accept any object.
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 13:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc,arg1,ctx);
        }
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
    {
        switch (proc.selector)
        {
            case 1:
                return screen.getSimpleName(arg1);
            case 2:
                screen.onCreate(
                    (Bundle)arg1);
                return Values.empty;
            case 3:
                screen.androidLogForm(arg1);
                return Values.empty;
            case 5:
                return screen.lookupInFormEnvironment(
                    (Symbol)arg1);
            case 7:
                // The Java boolean from isBoundInFormEnvironment is boxed to a Scheme boolean.
                return screen.isBoundInFormEnvironment(
                    (Symbol)arg1)
                    ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                screen.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                screen.sendError(arg1);
                return Values.empty;
            case 14:
                screen.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(proc,arg1);
        }
    }

    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
    {
        switch (proc.selector)
        {
            // add-to-components takes four arguments of any type.
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 15:
                // dispatchEvent's arguments are checked in order; each position has its own
                // nonzero code, and the first mismatch ends the match.
                if (!(arg1 instanceof Component))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String))
                {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String))
                {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[]))
                {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 16:
                if (!(arg1 instanceof Component))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String))
                {
                    return -786430;
                }
                ctx.value2 = arg2;
                // arg3 may be any object: apply4 reads it as a boolean.
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc,arg1,arg2,arg3,arg4,ctx);
        }
    }

    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
    {
        switch (proc.selector)
        {
            case 10:
                screen.addToComponents(arg1,arg2,arg3,arg4);
                return Values.empty;
            case 15:
                return screen.dispatchEvent(
                    (Component)arg1
                   ,(String)arg2
                   ,(String)arg3
                   ,(Object[])arg4)
                    ? Boolean.TRUE : Boolean.FALSE;
            // Any arg3 other than Boolean.FALSE counts as true, so Boolean.TRUE or null both pass
            // true.
            case 16:
                screen.dispatchGenericEvent(
                    (Component)arg1
                   ,(String)arg2
                   ,arg3 != Boolean.FALSE
                   ,(Object[])arg4);
                return Values.empty;
            default:
                return super.apply4(proc,arg1,arg2,arg3,arg4);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
    {
        switch (proc.selector)
        {
            // Selectors 4, 5 and 8 require a Symbol first argument because the environment methods
            // take Symbol; 9, 11 and 17 accept any objects.
            case 4:
                if (!(arg1 instanceof Symbol))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 8:
                if (!(arg1 instanceof Symbol))
                {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 17:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc,arg1,arg2,ctx);
        }
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
    {
        switch (proc.selector)
        {
            // Two-argument forms: environment binding, lookup with an explicit default, queue
            // additions and handler lookup.
            case 4:
                screen.addToFormEnvironment(
                    (Symbol)arg1,arg2);
                return Values.empty;
            case 5:
                return screen.lookupInFormEnvironment(
                    (Symbol)arg1,arg2);
            case 8:
                screen.addToGlobalVarEnvironment(
                    (Symbol)arg1,arg2);
                return Values.empty;
            case 9:
                screen.addToEvents(arg1,arg2);
                return Values.empty;
            case 11:
                screen.addToGlobalVars(arg1,arg2);
                return Values.empty;
            case 17:
                return screen.lookupHandler(
                    arg1,arg2);
            default:
                return super.apply2(proc,arg1,arg2);
        }
    }


}
