// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, written from this project's callers: a procedure
// of a ModuleBody, picked there by its selector. The module's match methods check the argument
// count and types; a nonzero answer numbers the rejected argument in its low 16 bits.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
    public final int selector;
    private final ModuleBody module;
    private final Object name;

    /**
     * numArgs holds the minimum argument count in its low 12 bits and the maximum above them. It
     * is not kept: the module's match methods check each call's count and types.
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext context = CallContext.getInstance();
        int rejected;
        // Three arguments, or more than four, always end in a WrongType here, and a wrong count is
        // also a WrongType; Kawa's ModuleMethod passes such calls to match3 or matchN and reports
        // a wrong count as WrongArguments.
        switch (args.length) {
            case 0:
                rejected = module.match0(this, context);
                return rejected == 0 ? module.apply0(this) : reject(rejected, args);
            case 1:
                rejected = module.match1(this, args[0], context);
                return rejected == 0 ? module.apply1(this, args[0]) : reject(rejected, args);
            case 2:
                rejected = module.match2(this, args[0], args[1], context);
                return rejected == 0 ? module.apply2(this, args[0], args[1]) : reject(rejected, args);
            case 4:
                rejected = module.match4(this, args[0], args[1], args[2], args[3], context);
                return rejected == 0 ? module.apply4(this, args[0], args[1], args[2], args[3]) : reject(rejected, args);
            default:
                return reject(ModuleBody.NO_MATCH, args);
        }
    }

    private Object reject(int rejected, Object[] args) {
        int argument = rejected & 0xffff;
        Object value = argument >= 1 && argument <= args.length ? args[argument - 1] : null;
        throw new WrongType(new ClassCastException(), String.valueOf(name), argument, value);
    }
}
